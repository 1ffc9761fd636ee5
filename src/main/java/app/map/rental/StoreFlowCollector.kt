package app.map.rental

import helpers.FlowConversions

import kotlin.jvm.internal.Ref

import dispatch.IoDispatcher
import flows.FlowAwaitKt
import pipeline.FetchPipeline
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
        // Shared refs: zones fill the hierarchy, settings loading fills settings, and entity
        // building reads both.
        val hierarchy = Ref.ObjectRef<ProductHierarchy>()
        val settings = Ref.ObjectRef<RentalSettings>()

        val fetchPipeline = FetchPipeline(
            ZonesFetcher(source, hierarchy, null),
            IoDispatcher,
            reader = AwaitSessionUpdate(source, null)
        )
        fetchPipeline.recoveryPolicy = LoadRentalSettings(source, settings, hierarchy, null)
        fetchPipeline.session = BuildZoneEntities(source, settings, hierarchy, null)

        // Suspends until the pipeline's output flow completes.
        FlowAwaitKt.awaitCompletion(
            FlowConversions.asFlow(fetchPipeline.output),
        )
    }
}
