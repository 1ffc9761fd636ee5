package app.webview

/** A screen asks for the page at [link] under [title]. */
data class WebViewRequest(@JvmField val link: String, @JvmField val title: String?)
