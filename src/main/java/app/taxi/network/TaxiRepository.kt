package app.taxi.network

/** The taxi ride screen's name for the taxi service's client. */
typealias TaxiRepository = ApiService
