/*
 * Draws the booking calendar without keeping state of its own. Each month gets a header and a grid
 * of weeks starting on Monday, and each day's look and tap come from the lists and pairs passed
 * in. A tap reports the day and whether it is free through onDateSelected, and the caller decides
 * what to do with it. Range pairs are read as inclusive bounds (first to second). For the chosen
 * days only each pair's first date counts. CalendarOverlay is a separate cover that a caller draws
 * over the grid.
 */
package app.ui.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.palette.AppColors
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Fill behind a chosen pickup or return day.
 */
private val chosenDay = Color(0xFF1565C0)
/**
 * Fill behind the days strictly between the pickup and return days.
 */
private val periodDay = Color(0xFFBBDEFB)
/**
 * Text colour for days outside the tappable range or not free.
 */
private val takenDay = Color(0xFFB0B0B0)

/**
 * The calendar's months, a week a row. A day may be tapped inside the range the next choice falls
 * in (the return range once a pickup day stands alone, else the pickup range); a day the car is
 * taken on, or not named free, is greyed and reported as not available. The chosen days and the
 * days between are marked.
 */
@Composable
fun CalendarMonths(
    months: List<YearMonth>,
    availableDates: List<LocalDate>?,
    reservedDates: List<LocalDate>?,
    onDateSelected: (LocalDate, Boolean) -> Unit,
    pickupDay: Pair<LocalDate, LocalDate>?,
    returnDay: Pair<LocalDate, LocalDate>?,
    pickupRange: Pair<LocalDate, LocalDate>?,
    returnRange: Pair<LocalDate, LocalDate>?,
) {
    // && binds tighter than ||, so this reads (pickup set and no return) or no pickup range. With
    // a pickup and no return it uses the return range; with both days set it uses the pickup
    // range; with a null pickup range it always uses the return range.
    val range = if (pickupDay != null && returnDay == null || pickupRange == null) returnRange else pickupRange
    // The lazy list composes only the months on screen, so a long list of months costs little up
    // front.
    LazyColumn(Modifier.fillMaxSize()) {
        items(months) { month ->
            Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // The header is the full month name in the device's default locale, followed by
                // the year.
                Text(month.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.year,
                    fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary)
                val first = month.atDay(1)
                // DayOfWeek values run from Monday = 1 to Sunday = 7, so value - 1 blanks push day
                // 1 under its weekday. A month that starts on a Wednesday gets two blanks. With 31
                // days that makes 33 cells, or five rows, the last holding five cells.
                val cells = List(first.dayOfWeek.value - 1) { null } + (1..month.lengthOfMonth()).map { month.atDay(it) }
                cells.chunked(7).forEach { week ->
                    Row(Modifier.fillMaxWidth()) {
                        // Seven boxes are always drawn, even for a short last week. getOrNull
                        // turns the missing cells into empty boxes, so every column keeps the same
                        // width.
                        for (i in 0 until 7) {
                            val day = week.getOrNull(i)
                            // Weight 1 across seven boxes together with aspect ratio 1 makes each
                            // cell a square one seventh of the row wide.
                            Box(Modifier.weight(1f).aspectRatio(1f), contentAlignment = Alignment.Center) {
                                if (day != null) {
                                    // A null availableDates counts every day as free, and a null
                                    // reservedDates counts none as taken. A reserved day is never
                                    // free, even if it is listed as available.
                                    val free = (availableDates == null || day in availableDates) && reservedDates?.contains(day) != true
                                    // The bounds are inclusive, so both end days can be tapped. A
                                    // null range disables every day.
                                    val inRange = range != null && !day.isBefore(range.first) && !day.isAfter(range.second)
                                    val chosen = day == pickupDay?.first || day == returnDay?.first
                                    // The comparison is strict, so the chosen days themselves are
                                    // not shaded. A pickup and return on the same day, or on
                                    // neighbouring days, shade nothing.
                                    val between = pickupDay != null && returnDay != null && day.isAfter(pickupDay.first) && day.isBefore(returnDay.first)
                                    // Only inRange decides whether a day can be tapped. A day in
                                    // range that is not free can still be tapped and is reported
                                    // with free set to false.
                                    Box(
                                        Modifier.fillMaxSize().padding(2.dp)
                                            .background(if (chosen) chosenDay else if (between) periodDay else Color.Transparent, CircleShape)
                                            .clickable(enabled = inRange) { onDateSelected(day, free) },
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // White shows on the chosen fill. Otherwise a day out of
                                        // range or not free is greyed, whatever its fill.
                                        Text(day.dayOfMonth.toString(), fontSize = 14.sp,
                                            color = if (chosen) Color.White else if (!inRange || !free) takenDay else AppColors.textPrimary)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Covers the calendar while its days are read. */
@Composable
fun CalendarOverlay() {
    // The white is 80% opaque, so the grid stays faintly visible under the spinner.
    Box(Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.8f)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
