/*
 * Navigation event carrying the link and title of a page to show.
 */
package app.registration

public data class OpenWebView(
    @JvmField public val link: String,
    @JvmField public val title: String
) : NavigationEvent
