package shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * A soft shadow of [color] at [alpha] behind the element's rounded-pill outline, blurred by [blurRadius] dp and
 * moved by [offsetX], [offsetY] dp. The shadow layer is drawn by hardware only from API 28 (callers check).
 */
fun Modifier.coloredShadow(blurRadius: Int, offsetX: Int, offsetY: Int, alpha: Float, color: Color): Modifier = drawBehind {
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    frameworkPaint.color = Color.Transparent.toArgb()
    frameworkPaint.setShadowLayer(blurRadius.dp.toPx(), offsetX.dp.toPx(), offsetY.dp.toPx(), color.copy(alpha = alpha).toArgb())
    drawIntoCanvas { canvas ->
        val radius = size.height / 2
        canvas.drawRoundRect(0f, 0f, size.width, size.height, radius, radius, paint)
    }
}
