/*
 * Suspending callback that acts only when the shared bookings state holds an
 * UpcomingBookingsResponseError; the scope argument is not read.
 */
package booking

import androidx.compose.runtime.MutableState
import app.rent.flow.UpcomingBookingsResponse
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.rent.UpcomingBookingsResponseError

internal class UpcomingBookingsErrorHandler(
    private val viewModel: UpcomingBookingsViewModel,
    private val onResult: (ErrorCleared) -> Unit,
    private val bookingsState: MutableState<UpcomingBookingsResponse?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null state or any non-error response fails the safe cast, so the call does nothing.
        val state = bookingsState.value as? UpcomingBookingsResponseError
        if (state != null) {
            val errorMessage = state.errorMessage
            // Without a message the fetcher is invalidated and onResult is not called; with one,
            // the repository refresh finishes before ErrorCleared is reported.
            if (errorMessage == null) {
                viewModel.upcomingBookingsFlow.invalidate()
            } else {
                viewModel.bookingRepository.refreshBookings(errorMessage)
                onResult(ErrorCleared)
            }
        }
    }
}
