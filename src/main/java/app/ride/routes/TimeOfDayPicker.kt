package app.ride.routes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import `j$`.time.LocalDateTime
import `j$`.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun ShowTimePicker(
    time: LocalDateTime,
    localeTag: String,
    onHourChange: (Int) -> Unit,
    onMinuteChange: (Int) -> Unit,
    minuteStep: Int,
    availableHours: List<Int>,
    availableMinutes: List<Int>
) {
    Row {
        val isContent24Hour = isTimeFormat24Hour()
        val minuteOptions = remember(minuteStep) { (0..59 step minuteStep).toList() }

        if (isContent24Hour) {
            val hourList = remember { (0..23).toList() }

            ScrollableList(
                modifier = Modifier.weight(1f),
                alignment = Alignment.CenterEnd,
                items = hourList,
                selectedItem = time.hour,
                contentPadding = PaddingValues(end = 24.dp),
                numOfRows = 11,
                isLooping = true,
                displayText = { hour: Int -> "%02d".format(hour) },
                onSelectionChanged = onHourChange,
                isItemEnabled = { hour: Int -> hour in availableHours }
            )

            ScrollableList(
                modifier = Modifier.weight(1f),
                alignment = Alignment.CenterStart,
                items = minuteOptions,
                selectedItem = time.minute,
                contentPadding = PaddingValues(start = 24.dp),
                numOfRows = 30,
                isLooping = true,
                displayText = { minute: Int -> "%02d".format(minute) },
                onSelectionChanged = onMinuteChange,
                isItemEnabled = { minute: Int -> minute in availableMinutes }
            )
        } else {
            val hourList = remember { (1..12).toList() }
            val hour12 = remember(time.hour) {
                when {
                    time.hour < 12 -> if (time.hour == 0) 12 else time.hour
                    time.hour == 12 -> 12
                    else -> time.hour - 12
                }
            }

            val amPmState = remember(time.hour) { mutableStateOf(if (time.hour < 12) "am" else "pm") }
            val amPm = amPmState.value

            // 選択中の午前/午後に合わせて 12 時間表記の時を判定する
            val isHourEnabled: (Int) -> Boolean = remember(availableHours, amPm) {
                { h: Int ->
                    val hour24 = if (amPmState.value == "am") {
                        if (h == 12) 0 else h
                    } else {
                        if (h == 12) 12 else h + 12
                    }
                    hour24 in availableHours
                }
            }

            ScrollableList(
                modifier = Modifier.weight(1f),
                alignment = Alignment.Center,
                items = hourList,
                selectedItem = hour12,
                numOfRows = 6,
                isLooping = true,
                displayText = { h: Int -> h.toString() },
                onSelectionChanged = { h: Int ->
                    val baseHour24 = if (amPmState.value == "am") {
                        if (h == 12) 0 else h
                    } else {
                        if (h == 12) 12 else h + 12
                    }
                    onHourChange(baseHour24)
                },
                isItemEnabled = isHourEnabled
            )

            ScrollableList(
                modifier = Modifier.weight(1f),
                alignment = Alignment.Center,
                items = minuteOptions,
                selectedItem = time.minute,
                numOfRows = 30,
                isLooping = true,
                displayText = { minute: Int -> "%02d".format(minute) },
                onSelectionChanged = onMinuteChange,
                isItemEnabled = { minute: Int -> minute in availableMinutes }
            )

            val amPmLabels = remember(localeTag) {
                val amPmFormatter = DateTimeFormatter.ofPattern(
                    "a",
                    Locale(localeTag.lowercase(Locale.US), localeTag.uppercase(Locale.US))
                )
                listOf(
                    LocalDateTime.parse("2024-01-01T01:00:00").format(amPmFormatter),  // AM時
                    LocalDateTime.parse("2024-01-01T13:00:00").format(amPmFormatter),  // PM時
                )
            }

            val amPmOptions = listOf("am", "pm")

            ScrollableList(
                modifier = Modifier.weight(1f),
                alignment = Alignment.Center,
                items = amPmOptions,
                selectedItem = amPm,
                numOfRows = 1,
                displayText = { key: String -> if (key == "am") amPmLabels[0] else amPmLabels[1] },
                onSelectionChanged = { newAmPm: String ->
                    amPmState.value = newAmPm

                    val h = time.hour % 12
                    onHourChange(if (newAmPm == "am") h else h + 12)
                },
                isItemEnabled = { key: String ->
                    availableHours.any { if (key == "am") it < 12 else it >= 12 }
                }
            )
        }
    }
}
