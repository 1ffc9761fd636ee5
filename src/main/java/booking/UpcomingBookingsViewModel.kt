/*
 * Keeps a fetcher for upcoming bookings built from blocks over the rental repository and exposes
 * its state as a StateFlow for the UI. The booking repository is internal so
 * UpcomingBookingsErrorHandler can refresh bookings through this view model.
 */
package booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rent.flow.BookVehicleCallback
import app.rent.flow.CaptureErrorBlock
import app.rent.flow.CaptureLocationBlock
import app.rent.flow.RentalRepository
import app.rent.flow.UpcomingBookingsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import qm.FleetJoinRepository
import app.payment2.StateFlowAdapter
import app.fetch.ResponseFetcher as Fetcher

internal class UpcomingBookingsViewModel(
    rentalRepository: RentalRepository,
    internal val bookingRepository: FleetJoinRepository,
) : ViewModel() {

    val upcomingBookingsFlow: Fetcher<UpcomingBookingsResponse?, Unit> = Fetcher(
        fetchBlock = CaptureLocationBlock(rentalRepository),
        parseBody = Dispatchers.IO,
        onUnauthorized = BookVehicleCallback(rentalRepository,2),
        cacheState = CaptureErrorBlock(rentalRepository)
    )
    /**
     * Shared only while collected and kept alive 5000 ms after the last subscriber leaves; it
     * reads null until the adapted flow first emits.
     */
    val upcomingBookingsState = StateFlowAdapter.adapt(
        upcomingBookingsFlow.stateFlow
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

}
