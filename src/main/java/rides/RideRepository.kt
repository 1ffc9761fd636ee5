package rides

import app.taxi.network.ApiService
import tormevan.rider.data.taxi.TaxiRide

/** The rider's taxi rides as the ride screen asks for them. */
class RideRepository(private val api: ApiService) {
    /** The last ride followed, as the server has it now (ended, say); null when none was. */
    suspend fun lastRide(): TaxiRide? = api.lastRideId?.let { api.service.fetchRide(it, false).ride }
}
