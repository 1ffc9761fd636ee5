/*
 * Retrofit endpoint that issues GET user/zones, sends the fleet id as the fleet_id query parameter
 * and asks for JSON.
 */
package zones

import retrofit2.http.GET as Get
import retrofit2.http.Headers
import retrofit2.http.Query
import tormevan.rider.data.map.Zones

interface ZonesApi {
    @Get("user/zones")
    @Headers("Accept: application/json")
    suspend fun fetchZones(
        @Query("fleet_id") fleetId: Int
    ): Zones
}
