/*
 * Refreshes the location fetcher before collecting a flow derived from its state, with a kind 11
 * PaymentFlowCollector holding navController and isLoading; collect suspends until the flow ends.
 */
package app.map

import app.payment.flow.PaymentFlowCollector
import app.ride.taxi.RideViewModel
import androidx.compose.runtime.MutableState as e0_2
import app.payment2.H4_2

suspend fun observeLocationBlock(
    vm: RideViewModel,
    navController: l4.A_2,
    isLoading: e0_2<Boolean>
) {
    val fetcher = vm.locationFetcher
    fetcher.refresh()
    val locationFlow = H4_2.c(fetcher.state)
    locationFlow.collect(
        PaymentFlowCollector(
            11,
            navController,
            isLoading,
        ),
    )
}
