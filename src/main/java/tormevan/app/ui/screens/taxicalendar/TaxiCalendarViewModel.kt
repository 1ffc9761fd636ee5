/*
 * Decodes calendar arguments from a saved-state JSON string and derives the initial date and time
 * selections from them. calendarArgs must be declared before both index states, which read it
 * directly and through upcomingTimeIndex.
 */
package tormevan.app.ui.screens.taxicalendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle as s0_2
import androidx.lifecycle.b

import api.ApiClient

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import hj.b0_2

import java.util.Calendar

import kl.r_2

import nav.NavigationController

import tc.vg_2

class TaxiCalendarViewModel(
    savedStateHandle: s0_2,
    val api: ApiClient,
    val navigation: NavigationController,
) : ViewModel() {
    val calendarArgs: TaxiCalendarArgs = run {
        val moshi = b0_2(b0_2.a_2())
        // A missing argument fails construction with a Throwable rather than falling back to
        // defaults.
        val argument = savedStateHandle.b<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val json = j1_2.d(argument)
        moshi.a(TaxiCalendarArgs::class.java).b(json) as TaxiCalendarArgs
    }

    /**
     * Offset by one, so 0 means no selected date or no match; selecting B from dates A, B, C gives
     * 2.
     */
    val dateIndexState = r_2.a(
        calendarArgs.selectedDate?.let { value ->
            calendarArgs.dates
                .indexOfFirst { it.date == value }
                .takeIf { it >= 0 }
                ?.plus(1) ?: 0
        } ?: 0
    )
    val dateIndex = vg_2.h(dateIndexState)

    /**
     * An absent or unmatched selected time makes the let yield null, so the upcoming slot is used.
     */
    val timeIndexState = r_2.a(
        calendarArgs.selectedTime?.let { value ->
            calendarArgs.times
                .indexOfFirst { it.time == value }
                .takeIf { it >= 0 }
        } ?: upcomingTimeIndex()
    )
    val timeIndex = vg_2.h(timeIndexState)

    // Index of the first time slot later than the current time, or 0 if there is none
    fun upcomingTimeIndex(): Int {
        val calendar = Calendar.getInstance()
        val currentTime = Pair(
            first = calendar.get(Calendar.HOUR_OF_DAY),
            second = calendar.get(Calendar.MINUTE)
        )
        return calendarArgs.times
            .map { time -> time.time.split(":") }
            .indexOfFirst { time ->
                val hour = time[0].toInt()
                val minute = time[1].toInt()
                // Strictly later only: at 14:30, times 14:00, 14:30, 15:00 give index 2; a
                // non-numeric part makes toInt throw.
                hour > currentTime.first || hour == currentTime.first && minute > currentTime.second
            }
            .takeIf { it >= 0 } ?: 0
    }
}
