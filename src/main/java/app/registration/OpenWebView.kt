package app.registration

/**
 * Navigation event carrying the link to open and the title to show.
 */
public data class OpenWebView(
    public val link: String,
    public val title: String
) : NavigationEvent
