package app.flowmap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The offered zones as a set of ids (kind 1), for the map to mark. */
class MappedZoneFlow(private val kind: Int, private val upstream: Flow<List<Int>>) : Flow<Set<Int>> {
    override suspend fun collect(collector: FlowCollector<Set<Int>>) {
        upstream.collect { collector.emit(it.toSet()) }
    }
}
