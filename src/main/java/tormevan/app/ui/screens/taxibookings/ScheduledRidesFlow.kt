package tormevan.app.ui.screens.taxibookings

import kotlinx.coroutines.flow.Flow as a0_2
import kotlinx.coroutines.flow.Flow as g_2
import kotlinx.coroutines.flow.FlowCollector as h_2

import tormevan.app.data.taxi.ScheduledRide
import tormevan.app.data.taxi.TaxiScheduledRidesResponse

// Maps each response of the upstream flow to its list of rides
class ScheduledRidesFlow(val upstream: a0_2<TaxiScheduledRidesResponse>) : g_2<List<ScheduledRide>> {
    /**
     * Each call to collect starts a separate collection of the upstream flow.
     */
    override suspend fun collect(collector: h_2<List<ScheduledRide>>) {
        upstream.collect(ScheduledRidesCollector(downstream = collector))
    }
}
