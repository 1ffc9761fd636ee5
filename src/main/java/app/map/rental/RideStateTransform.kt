package app.map.rental

import app.session.ClockTick
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapNotNull
import tormevan.rider.data.rent.CurrentRideResponse

/**
 * What the rental home reads again on a clock tick: kind 0 the running rental, from the server (nothing
 * when it can't be read), after VehicleStatusCollector drops a selection of another day; kind 1 the
 * rental the home shows, as bookingsFetcher holds it (a booking chosen in the upcoming list takes its place).
 */
class RideStateTransform(private val kind: Int, private val viewModel: RentViewModel) :
    suspend (FlowCollector<CurrentRideResponse?>, ClockTick) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CurrentRideResponse?>, tick: ClockTick) {
        if (kind == 1) return collector.emitAll(viewModel.bookingsFetcher.results.mapNotNull { it.data as CurrentRideResponse? }.catch { })
        VehicleStatusCollector(viewModel)()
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
