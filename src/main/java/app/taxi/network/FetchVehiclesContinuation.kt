/*
 * Awaits the body provider and posts its result to the vehicles endpoint, returning the response
 * as is. The provider runs on every invocation, so each call may send a different body.
 */
package app.taxi.network

import tormevan.rider.data.taxi.TaxiVehiclesBody
import tormevan.rider.data.taxi.TaxiVehiclesResponse

public class FetchVehiclesContinuation(
    public val repository: RentalRepository,
    public val bodyProvider: suspend () -> TaxiVehiclesBody
) : suspend () -> TaxiVehiclesResponse {
    override suspend fun invoke(): TaxiVehiclesResponse {
        // The service is taken before the request body is built
        val service = repository.service
        val body = bodyProvider()
        return service.fetchVehicles(body)
    }
}
