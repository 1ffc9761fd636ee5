package app.taxi.ui

/** A request for the taxi tab's status, queued on [TaxiViewModel.requestChannel]; it carries nothing. */
object PhotoUiState
