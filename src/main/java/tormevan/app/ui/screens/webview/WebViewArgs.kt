package tormevan.app.ui.screens.webview

import com.squareup.moshi.JsonClass

/** The page an in-app web view opens, and the title shown above it. */
@JsonClass(generateAdapter = true)
data class WebViewArgs(val link: String, val title: String? = null)
