/*
 * Refreshes one of the view model's requests and re-emits that request's state into the given
 * collector. Only the mode chooses which request is used; the incoming value plays no part.
 */
package app.map.rental

import app.payment2.RequestFlows
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class ProcessingFlowLambda(
    private val mode: Int,
    private val viewModel: RentViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    // Mode 0 forwards the availability request state, any other mode the mapped price request state
    override suspend fun invoke(upstream: FlowCollector<Any?>, value: Any?) {
        when (mode) {
            0 -> {
                // Refresh comes before the state is read, so the collector gets the state of the
                // refreshed request.
                viewModel.availabilityRequest.refresh()
                val stateFlow = RequestFlows.asFlow(viewModel.availabilityRequest.state)
                
                // emitAll suspends until the state flow completes, so this call lasts as long as
                // that flow.
                upstream.emitAll(stateFlow)
            }
            
            else -> {
                val request = viewModel.priceRequest
                request.refresh()
                val stateFlow = RequestFlows.asFlow(request.state)
                
                // Each price request state is mapped through PriceUpdateLambda before it reaches
                // the collector.
                val mappedFlow = stateFlow.map(PriceUpdateLambda(viewModel))
                upstream.emitAll(mappedFlow)
            }
        }
    }
}
