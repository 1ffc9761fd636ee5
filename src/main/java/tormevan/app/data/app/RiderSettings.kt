package tormevan.app.data.app

/**
 * The app-wide settings the server sends: whether the app is blocked and its colours as hex
 * strings ("#RRGGBB" or "#AARRGGBB"), the legal documents' links and the
 * Google sign-in's web client id. A missing value is null.
 */
data class RiderSettings(
    val id: Int = 0,
    val blocked: Boolean = false,
    val spotName: String? = null,
    val customMarker: String? = null,
    val trekkingSpotMarker: String? = null,
    val caveSpotMarker: String? = null,
    val themeColor: String? = null,
    val btnRadioBackground: String? = null,
    val textColor: String? = null,
    val btnBackground: String? = null,
    val secondBtnBg: String? = null,
    val inputBg: String? = null,
    val inputRadioBtnColor: String? = null,
    val notifyBg: String? = null,
    val groupBackground: String? = null,
    val eventDateTime: String? = null,
    val eventDateTimeText: String? = null,
    val eventLocation: String? = null,
    val eventLocationText: String? = null,
    val eventDeadline: String? = null,
    val eventDeadlineText: String? = null,
    val eventCaption: String? = null,
    val recButton: String? = null,
    val galleryTabTitles: String? = null,
    val tabsTheme: String? = null,
    val tabsText: String? = null,
    val badgeColor: String? = null,
    val handlePoolDeleteState: String? = null,
    val handlePoolDeleteViewState: String? = null,
    val termsLink: String? = null,
    val policyLink: String? = null,
    val googleSignInServerClientId: String? = null,
)
