package app.taxi.network

/** The taxi fetchers' name for the taxi service's client. */
typealias RentalRepository = ApiService
