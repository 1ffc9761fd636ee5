/*
 * Adapts a collector of ride lists so it can receive whole scheduled-ride responses, forwarding
 * only each response's rides list downstream.
 */
package tormevan.app.ui.screens.taxibookings

import kotlinx.coroutines.flow.FlowCollector as h_2

import tormevan.app.data.taxi.ScheduledRide
import tormevan.app.data.taxi.TaxiScheduledRidesResponse

class ScheduledRidesCollector(val downstream: h_2<List<ScheduledRide>>) : h_2<TaxiScheduledRidesResponse> {
    override suspend fun emit(value: TaxiScheduledRidesResponse) {
        downstream.emit(value.rides)
    }
}
