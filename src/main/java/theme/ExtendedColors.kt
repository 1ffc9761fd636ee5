package theme

import androidx.compose.ui.graphics.Color

/**
 * The secondary colours of inputs, notices, events, tabs and badges, parsed from the rider settings.
 */
data class ExtendedColors(
    val inputBg: Color,
    val inputRadioBtnColor: Color,
    val notifyBg: Color,
    val groupBackground: Color,
    val eventDateTime: Color,
    val eventDateTimeText: Color,
    val eventLocation: Color,
    val eventLocationText: Color,
    val eventDeadline: Color,
    val eventDeadlineText: Color,
    val eventCaption: Color,
    val recButton: Color,
    val galleryTabTitles: Color,
    val tabsTheme: Color,
    val tabsText: Color,
    val badgeColor: Color,
    val handlePoolDeleteState: Color,
    val handlePoolDeleteViewState: Color,
)
