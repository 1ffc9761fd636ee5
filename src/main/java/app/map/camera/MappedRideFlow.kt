package app.map.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.rent.CurrentRideResponse

/** The running rental of each current-ride answer (kind 1), null when none runs. */
class MappedRideFlow(private val upstream: Flow<CurrentRideResponse>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(it.rental) }
    }
}
