/*
 * Assembles a fetch pipeline over the store's session source. Its fetcher and both hooks share two
 * mutable refs, one Int and one String, so the stages exchange values through them. It then
 * suspends while collecting the pipeline's state.
 */
package app.map.rental

import kotlinx.coroutines.flow.collect

import kotlin.jvm.internal.Ref

import dispatch.IoDispatcher
import app.fetch.Fetcher as FetchPipeline
import app.rent.flow.AwaitSessionUpdate
import app.rent.flow.BuildZoneEntities
import app.rent.flow.LoadRentalSettings
import app.rent.flow.ZonesFetcher

/**
 * Wires the zone loaders into a fetch pipeline over the store's session source and
 * waits on the pipeline's output.
 */
class StoreFlowCollector(val store: RentViewModel) {

    suspend fun collect() {
        val source = store.sessionSource
        val hierarchy = Ref.ObjectRef<Int>()
        val settings = Ref.ObjectRef<String>()

        val fetchPipeline = FetchPipeline(
            ZonesFetcher(source, hierarchy, null),
            IoDispatcher,
            onUnauthorized = AwaitSessionUpdate(source, null)
        )
        fetchPipeline.preFetchHook = LoadRentalSettings(source, settings, hierarchy, null)
        fetchPipeline.onStartHook = BuildZoneEntities(source, settings, hierarchy, null)

        // Collecting with no action drops every value. The call only drives the pipeline and
        // returns when its flow completes.
        fetchPipeline.stateFlow.collect()
    }
}
