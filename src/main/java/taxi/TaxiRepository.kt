package taxi

/** The screens' name for the taxi service's client. */
typealias TaxiRepository = app.taxi.network.ApiService
