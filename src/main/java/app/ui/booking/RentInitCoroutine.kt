/*
 * Suspends until the first time value and the first non-null rider settings arrive. It then reads
 * the from and to arguments in the system zone and submits a RentScreenLambda to update the view
 * state.
 */
package app.ui.booking

import datetime.toLocalDateTime
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun rentInitCoroutine(viewModel: RentBookingViewModel) {
    val now = toLocalDateTime(viewModel.navigator.timeFlow().first()).atZone(ZoneId.systemDefault())
    val riderSettings = viewModel.clockSource.settingsFlow().filterNotNull().first()
    // from and to must be ISO local date-time text, or parse throws.
    val fromTime = LocalDateTime.parse(viewModel.calendarArgs.from).atZone(ZoneId.systemDefault())
    val selectedRange = viewModel.currentDateTime(
        LocalDateTime.parse(viewModel.calendarArgs.to).atZone(ZoneId.systemDefault())
    )
    viewModel.submit(RentScreenLambda(viewModel, selectedRange, now, riderSettings, fromTime))
}
