package app.map.rental

import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.rent.CurrentRideResponse

/** Before the first read: the running rental last read, when there is one. */
class CurrentRideStart(private val viewModel: RentViewModel) : suspend (FlowCollector<CurrentRideResponse?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CurrentRideResponse?>) {
        val last = viewModel.sessionSource.lastRental ?: return
        collector.emit(CurrentRideResponse(last.ride, last.vehicle))
    }
}
