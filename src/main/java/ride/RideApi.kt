package ride

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import tormevan.rider.data.vehicle.RateRideResponse
import tormevan.rider.data.vehicle.TestReactionResponse
import tormevan.rider.data.vehicle.RideResponse

/**
 * The backend's ride endpoints (Retrofit), relative to the app base URL: starting a sharing ride,
 * the current one, ending it (with the ids of its uploaded photos) and rating it.
 */
interface RideApi {
    @FormUrlEncoded
    @POST("user/ride/start")
    suspend fun startRide(@Field("vehicle_id") vehicleId: Int, @Field("latitude") latitude: Double?, @Field("longitude") longitude: Double?): RideResponse

    @GET("user/ride")
    suspend fun currentRide(): RideResponse

    @FormUrlEncoded
    @POST("user/ride/end")
    suspend fun endRide(@Field("latitude") latitude: Double?, @Field("longitude") longitude: Double?, @Field("photo_ids") photoIds: List<String>): RideResponse

    @FormUrlEncoded
    @POST("user/ride/rate")
    suspend fun rateRide(@Field("ride_id") rideId: Int, @Field("rating") rating: Int, @Field("comment") comment: String?): RateRideResponse

    /** One attempt of the vehicle's reaction test: the rider's reaction time in ms. */
    @FormUrlEncoded
    @POST("user/ride/reaction-test")
    suspend fun testReaction(@Field("test_id") testId: Int, @Field("reaction_time") reactionTime: Int): TestReactionResponse
}
