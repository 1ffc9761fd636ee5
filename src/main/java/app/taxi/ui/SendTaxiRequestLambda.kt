/*
 * Queues PhotoUiState on the view model's buffered request channel.
 */
package app.taxi.ui

private suspend fun sendTaxiRequestLambda(viewModel: TaxiViewModel) {
    viewModel.requestChannel.send(PhotoUiState)
}
