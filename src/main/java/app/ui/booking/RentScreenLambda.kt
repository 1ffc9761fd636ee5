/*
 * Acts as a state reducer that sets the calendar's day bounds. Each bound is built through
 * viewModel.currentDateTime and written into a copy of the incoming state, leaving the other
 * fields unchanged.
 */
package app.ui.booking

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import tormevan.rider.data.app.RiderSettings

class RentScreenLambda(
    private val viewModel: RentBookingViewModel,
    private val selectedRange: Ph.i_2,
    private val now: ZonedDateTime,
    private val ridersSettings: RiderSettings,
    private val fromTime: ZonedDateTime
) : (RentVehicleViewState) -> RentVehicleViewState {

    override fun invoke(setState: RentVehicleViewState): RentVehicleViewState {
        // A preset max date pins the start and current day to the selected range
        val currentDay = if (viewModel.calendarArgs.maxDate != null) selectedRange else viewModel.currentDateTime(now)
        val args = viewModel.calendarArgs
        val maxDate = args.maxDate
        // Without a maxDate argument, the limit is now plus rentalCalendarMaxDays. With 30, it
        // lies 30 days after now.
        val maxDay = viewModel.currentDateTime(
            if (maxDate != null) {
                LocalDateTime.parse(maxDate).atZone(ZoneId.systemDefault())
            } else {
                now.plusDays(ridersSettings.rentalCalendarMaxDays.toLong())
            }
        )
        // When maxDate is set, startDay, endDay and currentDay all equal selectedRange. Otherwise
        // startDay comes from fromTime.
        return setState.copy(
            startDay = if (args.maxDate != null) selectedRange else viewModel.currentDateTime(fromTime),
            endDay = selectedRange,
            currentDay = currentDay,
            maxDay = maxDay
        )
    }
}
