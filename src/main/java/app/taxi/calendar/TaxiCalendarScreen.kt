/*
 * Renders the taxi scheduling screen: a row of date chips whose first chip means now, a row of
 * time chips shown only when a real date is chosen, and a Done button. The selected indices live
 * in the view model. Chips write to its mutable states, and the screen reads the collected flows.
 * Done turns the pair of indices into a RideDetails, or null for now, and hands it to the caller.
 */
package app.taxi.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.collect.RideDetails
import app.collect.ScheduleChoice
import app.strings.LocalStringResolver
import components.PrimaryButton
import theme.Palette
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarViewModel

/**
 * The taxi calendar (taxiCalendarRoute): now, or one of the days offered, and a time of day.
 * Done hands the schedule chosen (none: now) to [onChoice].
 */
@Composable
fun TaxiCalendarScreen(viewModel: TaxiCalendarViewModel, onChoice: (RideDetails?) -> Unit) {
    val args = viewModel.calendarArgs
    val resolver = LocalStringResolver.current
    val dateIndex by viewModel.dateIndex.collectAsState()
    val timeIndex by viewModel.timeIndex.collectAsState()
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(start = 24.dp, top = 72.dp, end = 24.dp)) {
        // Index 0 is now; a day is its place in the list plus one.
        Choices(listOf(resolver.getString("taxi.calendar.now")) + args.dates.map { it.date }, dateIndex) { viewModel.dateIndexState.value = it }
        if (dateIndex > 0) {
            Choices(args.times.map { it.time }, timeIndex) { viewModel.timeIndexState.value = it }
        }
        PrimaryButton({
            // The time is read before the date is checked, so times must be non-empty and
            // timeIndex in range even when now is selected, or this line throws.
            val time = args.times[timeIndex].time
            // getOrNull(-1) returns null instead of throwing, which turns now into a null result.
            // For example, dateIndex 2 picks dates[1]. Each ScheduleChoice gets the same value in
            // both of its fields.
            onChoice(args.dates.getOrNull(dateIndex - 1)?.let { RideDetails(ScheduleChoice(it.date, it.date), ScheduleChoice(time, time)) })
        }, Modifier.fillMaxWidth().padding(top = 16.dp), true, resolver.getString("done"), 50.dp, false)
    }
}

/** A row of [labels], the one at [selected] marked; a tap hands its index to [onSelect]. */
@Composable
private fun Choices(labels: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(top = 16.dp).horizontalScroll(rememberScrollState())) {
        // Selection goes by position only: the selected chip gets the accent background and white
        // text, and every other chip gets the divider colour.
        labels.forEachIndexed { index, label ->
            Text(
                label,
                Modifier.padding(end = 8.dp)
                    .background(if (index == selected) Palette.accent else Palette.horizontalDivider, RoundedCornerShape(16.dp))
                    .clickable { onSelect(index) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = if (index == selected) Color.White else Palette.textPrimary,
            )
        }
    }
}
