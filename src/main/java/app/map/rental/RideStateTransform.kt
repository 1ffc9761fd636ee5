package app.map.rental

import app.session.ClockTick
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.rent.CurrentRideResponse

/**
 * What the rental home reads again on a clock tick: the running rental, from the server (nothing
 * when it can't be read); kind 0 first lets VehicleStatusCollector drop a selection of another day.
 */
class RideStateTransform(private val kind: Int, private val viewModel: RentViewModel) :
    suspend (FlowCollector<CurrentRideResponse?>, ClockTick) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CurrentRideResponse?>, tick: ClockTick) {
        if (kind == 0) VehicleStatusCollector(viewModel)()
        val repository = viewModel.sessionSource
        val answer = try {
            repository.api.fetchCurrentRide(repository.fleetId, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        collector.emit(answer)
    }
}
