package colors

import androidx.compose.ui.graphics.Color

/**
 * The app's main colours, parsed from the rider settings.
 */
data class AppColors(
    val spotName: Color,
    val customMarker: Color,
    val trekkingSpotMarker: Color,
    val caveSpotMarker: Color,
    val themeColor: Color,
    val btnRadioBackground: Color,
    val textColor: Color,
    val btnBackground: Color,
    val secondBtnBg: Color,
) {
    /** The fixed colours of the pricing sheet: header backgrounds (light, under dark text) and text. */
    companion object {
        val Accent = Color(0xFFDCEFD9)
        val Warning = Color(0xFFFFF1C2)
        val TextPrimary = Color(0xFF1B1B1F)
        val TextSecondary = Color(0xFF5F6368)

        /** TextPrimary and Accent as the packed colour values that Java callers pass. */
        @JvmField val primaryText: Long = TextPrimary.value.toLong()
        @JvmField val accentValue: Long = Accent.value.toLong()
    }
}
