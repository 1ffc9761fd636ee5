package backend

/** The taxi service's side of the backend replacement, which the operator drives in tests. */
fun RiderBackend.taxi(): TaxiEndpoints = areas.filterIsInstance<TaxiEndpoints>().single()
