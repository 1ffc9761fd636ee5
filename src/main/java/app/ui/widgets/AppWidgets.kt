package app.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The app's text. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) = Text(text, modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign, lineHeight = lineHeight)

/** The app's main button; while [isLoading] it shows a spinner in place of its text and takes no clicks. */
@Composable
fun AppButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, text: String, isLoading: Boolean = false) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled && !isLoading) {
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp) else Text(text)
    }
}

/**
 * Picks the hour and the minute of [time]: each steps up or down (minutes by [step]), passing over
 * the [disabledHours] and [disabledMinutes]; the time is shown in [format].
 */
@Composable
fun TimePicker(
    time: LocalDateTime,
    step: Int,
    onHourChange: (Int) -> Unit,
    onMinuteChange: (Int) -> Unit,
    format: String,
    disabledHours: List<Int>,
    disabledMinutes: List<Int>,
) {
    val minutes = (0 until 60 step step.coerceIn(1, 60)).filter { it !in disabledMinutes }
    val hours = (0..23).filter { it !in disabledHours }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Stepper(hours, time.hour, onHourChange)
        Text(time.format(DateTimeFormatter.ofPattern(format)), fontSize = 18.sp, fontWeight = FontWeight.Medium)
        Stepper(minutes, time.minute, onMinuteChange)
    }
}

/** Up and down buttons over [values] from [current]; the ends don't wrap. */
@Composable
private fun Stepper(values: List<Int>, current: Int, onChange: (Int) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val next = values.firstOrNull { it > current }
        val previous = values.lastOrNull { it < current }
        TextButton(onClick = { next?.let(onChange) }, enabled = next != null) { Text("+") }
        TextButton(onClick = { previous?.let(onChange) }, enabled = previous != null) { Text("-") }
    }
}
