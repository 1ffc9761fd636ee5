package app.ride

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.taxi.TaxiRide
import tormevan.rider.data.taxi.TaxiRideStatus
import tormevan.rider.data.taxi.TaxiVehiclesResponse

/**
 * The ride screen's view of a poller's answers: [kind] 3 the taxis around, 2 the ride's events (each
 * status it has reached, in order, from the start of the collection).
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<List<Any>> {
    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        val events = mutableListOf<TaxiRideStatus>()
        upstream.collect { value ->
            if (kind == 3) {
                collector.emit((value as TaxiVehiclesResponse?)?.vehicles.orEmpty())
            } else {
                val status = (value as TaxiRide?)?.status
                if (status != null && status != events.lastOrNull()) events += status
                collector.emit(events.toList())
            }
        }
    }
}
