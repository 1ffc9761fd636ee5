package backend

/** The taxi service's side of the backend replacement, which the operator drives in tests. */
fun RiderBackend.taxi(): TaxiEndpoints = areas.filterIsInstance<TaxiEndpoints>().single()

/** The ride rules' side of the backend replacement (reaction tests, tutorials). */
fun RiderBackend.rides(): RideEndpoints = areas.filterIsInstance<RideEndpoints>().single()
