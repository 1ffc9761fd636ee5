package rental

/** The taxi screens' name for the taxi service's client (the driver info reads through it). */
typealias RentalRepository = app.taxi.network.ApiService
