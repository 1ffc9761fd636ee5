/*
 * After a 40 ms delay, refreshes the taxi repository only when the holder's value is true.
 */
package app.taxi.ui

import app.state.ValueHolder
import kotlinx.coroutines.delay

private suspend fun refreshAfterDelayLambda(
    viewModel: TaxiViewModel,
    latestTaxiFareState: ValueHolder<*>,
) {
    delay(40)
    if (latestTaxiFareState.value as Boolean) {
        viewModel.taxiRepository.refresh()
    }
}
