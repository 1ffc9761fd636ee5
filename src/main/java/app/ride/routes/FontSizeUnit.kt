package app.ride.routes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign

/**
 * A list row: [transparentBg] (the leading icon), [mainText] and, at the end, [img] (the selection
 * mark). Taps reach [onClick] only while [enable]; a disabled row is greyed.
 */
@Composable
fun FontSizeUnit(
    mainText: String,
    onClick: () -> Unit,
    enable: Boolean,
    isSelected: Boolean = false,
    img: @Composable () -> Unit,
    mainTextFontSize: TextUnit,
    mainTextFontWeight: FontWeight,
    height: TextUnit,
    transparentBg: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enable, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        transparentBg()
        Text(
            text = mainText,
            modifier = Modifier.weight(1f),
            fontSize = mainTextFontSize,
            fontWeight = if (isSelected) FontWeight.Bold else mainTextFontWeight,
            lineHeight = height,
            color = if (enable) Color.Black else Color.Gray,
        )
        img()
    }
}

/** Font sizes in sp, as the compiled callers give them. */
object FontSizeUnit {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp
}

/** [TextBlock]'s text: a weight of 400 is normal, an [align] of 0 leaves the alignment to the layout. */
@JvmName("StyledText")
@Composable
fun StyledText(text: String, modifier: Modifier, color: Color, fontSize: TextUnit, weight: Int, align: Int, lineHeight: TextUnit) =
    Text(text, modifier, color = color, fontSize = fontSize, fontWeight = FontWeight(weight), lineHeight = lineHeight,
        textAlign = if (align == 0) null else TextAlign.values()[align - 1])
