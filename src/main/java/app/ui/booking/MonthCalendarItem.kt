/*
 * Renders one month of a lazy calendar list. invoke takes the item's position, looks up that
 * month's data and hands MonthCalendar the shared day bounds plus only the selected and
 * highlighted dates that fall in that month. The first item alone gets an extra modifier built
 * around a remembered ResultCallback tied to selectionState. A 16 dp spacer follows the item at
 * the last position of months.
 */
package app.ui.booking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calendar.MonthCalendar
import calendar.MonthData
import java.time.LocalDate

class MonthCalendarItem(
    private val monthItems: List<MonthData>,
    private val months: List<MonthData>,
    private val selectionState: androidx.compose.runtime.MutableIntState,
    private val selectedDates: List<LocalDate>?,
    private val highlightedDates: List<LocalDate>?,
    private val onDateSelected: Function2<*, *, *>,
    private val startDay: Ph.i_2?,
    private val endDay: Ph.i_2?,
    private val currentDay: Ph.i_2?,
    private val maxDay: Ph.i_2?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The lookup uses monthItems, so index must be within its bounds or it throws.
        val monthData = monthItems[index]
        val modifier = if (index == 0) {
            // Remembered so the first item keeps one callback instance across recompositions
            // instead of making a new one each time.
            val callback = remember { ResultCallback(0, selectionState) }
            androidx.compose.ui.layout.a_2.e(Modifier, callback)
        } else {
            Modifier
        }
        Box(modifier) {
            // Only the dates that fall into this item's month are passed on
            val monthSelectedDates = remember(selectedDates, monthData) {
                selectedDates?.filter { date ->
                    date.year == monthData.year && date.month.value == monthData.month
                }
            }
            // This is the same month filter as above. A null list stays null rather than becoming
            // empty. date.month.value is 1 to 12, so a month 3 date matches only monthData.month
            // == 3 in the same year.
            val monthHighlightedDates = remember(highlightedDates, monthData) {
                highlightedDates?.filter { date ->
                    date.year == monthData.year && date.month.value == monthData.month
                }
            }
            MonthCalendar(
                monthData,
                onDateSelected,
                startDay,
                endDay,
                currentDay,
                maxDay,
                monthSelectedDates,
                monthHighlightedDates
            )
        }
        // The check uses months, not monthItems, so with three months the spacer appears after
        // index 2.
        if (index == months.size - 1) {
            Spacer(androidx.compose.foundation.layout.d_2.g(Modifier, 16.dp))
        }
    }
}
