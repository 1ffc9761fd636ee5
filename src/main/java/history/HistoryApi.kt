package history

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tormevan.rider.data.ridehistory.RideHistory
import tormevan.rider.data.ridehistory.RideHistoryResponse

/**
 * The backend's history endpoints (Retrofit), relative to the app base URL: the rider's finished
 * rides, newest first, a page at a time; with a type (SHARING, RENTAL, TAXI) only rides of that kind.
 */
interface HistoryApi {
    @GET("user/rides/history")
    suspend fun rideHistory(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("type") type: String? = null,
    ): RideHistoryResponse

    @GET("user/rides/history/{id}")
    suspend fun rideDetails(@Path("id") rideId: Int, @Query("type") type: String? = null): RideHistory
}
