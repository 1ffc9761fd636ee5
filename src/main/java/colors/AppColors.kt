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
)
