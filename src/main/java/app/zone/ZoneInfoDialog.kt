/*
 * Shows a zone's name, its weekly opening periods and the time until the next change, as a sheet
 * in a column. Each period holds two points, given in seconds since Monday 00:00, and weekTime
 * turns them into text.
 */
@file:JvmName("ZoneInfoDialog")

package app.zone

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tormevan.app.ui.screens.zoneinfo.ZoneInfoViewModel

/**
 * Index 0 is Monday because the seconds count from Monday 00:00.
 */
private val DAYS = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

/** A point of the week ([seconds] since Monday 00:00) as "Mon 06:00". */
fun weekTime(seconds: Int): String {
    // The whole days pick the name. With % 7, a week or more wraps round: 604800 + 3600 gives day
    // 0, Mon.
    val day = seconds / 86400 % 7
    // For 108000, this gives 21600 seconds into the day, so "Tue 06:00".
    val inDay = seconds % 86400
    return String.format("%s %02d:%02d", DAYS[day], inDay / 3600, inDay / 60 % 60)
}

/** The zone info sheet of zoneInfoRoute: the zone's name, its opening periods and when the current or next one ends. */
@JvmField
val INSTANCE: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val viewModel: ZoneInfoViewModel = hiltViewModel()
    val args = viewModel.args.value
    val nextChange by produceState("", args) { value = viewModel.timeIn24Hours(args) }
    Text(args.name ?: args.type, Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp), style = MaterialTheme.typography.titleLarge)
    for (period in args.periods) {
        // period[0] is the opening and period[1] the closing, joined by a dash.
        Text("${weekTime(period[0])} – ${weekTime(period[1])}", Modifier.padding(horizontal = 24.dp, vertical = 2.dp), color = Color.DarkGray)
    }
    if (nextChange.isNotEmpty()) {
        // nextChange starts empty and is filled by timeIn24Hours. The line stays hidden until that
        // returns text, and it is worked out again when the args change.
        Text("Until $nextChange", Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp))
    }
    Text("", Modifier.padding(bottom = 16.dp))
}
