package eu

/** The rating screen's name for the taxi service's client (a taxi ride's driver is rated through it). */
typealias DriverRepository = app.taxi.network.ApiService
