package zones

import http.Get
import http.Headers
import http.Query
import tormevan.rider.data.map.Zones

interface ZonesApi {
    /**
     * Sends the fleet id as the "fleet_id" query parameter and expects a JSON reply.
     */
    @Get("user/zones")
    @Headers("Accept: application/json")
    suspend fun fetchZones(
        @Query("fleet_id") fleetId: Int
    ): Zones
}
