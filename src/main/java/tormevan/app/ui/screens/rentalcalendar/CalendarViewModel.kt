/*
 * Keeps the state of a rental-period calendar screen. Construction parses the screen's
 * CalendarDialogArgs from the saved-state handle and seeds a ViewStateHolder, running in
 * viewModelScope, with a default RentVehicleViewState. Day fields of that state hold pairs built
 * like toDayPair's result: a day-of-month label next to a CalendarDate.
 */
package tormevan.app.ui.screens.rentalcalendar

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import calendar.CalendarDate

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import com.squareup.moshi.Moshi

import account.AccountRepository

import java.time.DayOfWeek
import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import api.ApiClient
import api.SessionStore

import rental.RentalManager

import viewstate.StateViewModel
import viewstate.ViewStateHolder

import zone.ZoneRepository

/**
 * ViewModel of the calendar where the user picks the rental period.
 */
class CalendarViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ApiClient,
    private val calendarRepository: SessionStore,
    private val dayRepository: ZoneRepository,
    private val navigator: RentalManager,
    private val bookingService: AccountRepository

) : StateViewModel<CalendarViewModel.RentVehicleViewState>() {
    // Screen arguments, stored as JSON under the route's argument placeholder.
    private val args: CalendarDialogArgs? = run {
        val moshi = Moshi.Builder().build()
        // Throws when the key is absent, so creating the ViewModel fails instead of yielding null
        // arguments.
        val argument = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // The stored string passes through j1_2.d before Moshi parses it; a JSON null gives null
        // args.
        moshi.adapter(CalendarDialogArgs::class.java).fromJson(j1_2.d(argument))
    }
    override val state = ViewStateHolder(
        scope = viewModelScope,
        initialState = RentVehicleViewState(),
        onCloseButton = { context ->
            CoroutineScope(context).launch {
            }
        },
        onConfirmButton = { context ->
            CoroutineScope(context).launch {
            }
        },
    )

    private fun toDayPair(time: ZonedDateTime): Pair<String, CalendarDate> {

        // The label is the unpadded day number, so day 7 gives "7"; the CalendarDate takes year
        // and month from time, with its other arguments fixed.
        return time.dayOfMonth.toString() to CalendarDate("", time.year, 0, time.monthValue, DayOfWeek.MONDAY)
    }

    /**
     * Defaults describe an empty calendar: no months or chosen days, both time indices at 0 and a
     * 15-minute time frame.
     */
    data class RentVehicleViewState(
        val showAvailableCarsButton: ViewStateHolder.ButtonState = ViewStateHolder.ButtonState(),
        val months: List<CalendarDate> = emptyList(),
        val startDay: Pair<String, CalendarDate>? = null,
        val endDay: Pair<String, CalendarDate>? = null,
        val currentDay: Pair<String, CalendarDate>? = null,
        val maxDay: Pair<String, CalendarDate>? = null,
        val rentCalendarTimeFrameMinutes: Int = 15,
        val startTimeIndex: Int = 0,
        val endTimeIndex: Int = 0,
        val isConfirmButtonLoading: Boolean = false,
        val dialog: Nothing? = null,
    ) : ViewStateHolder.State
}
