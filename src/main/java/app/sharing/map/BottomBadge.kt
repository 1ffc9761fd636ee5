/*
 * Bundles a badge's text, its text and background colors, and an optional Int icon.
 */
package app.sharing.map

import androidx.compose.ui.graphics.Color

data class BottomBadge(
    val text: String,
    val textColor: Color,
    val bgColor: Color,
    val icon: Int?,
)
