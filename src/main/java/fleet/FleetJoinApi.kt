package fleet

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import tormevan.app.data.user.JoinPrivateFleetResponseSuccess
import tormevan.app.data.user.VerifySmsCodeResponse
import tormevan.rider.data.user.Fleet
import tormevan.rider.data.user.FleetsResponse

/**
 * The backend's fleet endpoints (Retrofit), relative to the app base URL: the fleets the rider
 * may use, joining a private one by its code, choosing one, and confirming the phone number.
 */
interface FleetJoinApi {
    @GET("user/fleets")
    suspend fun fleets(): FleetsResponse

    @FormUrlEncoded
    @POST("user/fleets/join")
    suspend fun joinPrivateFleet(@Field("code") code: String): JoinPrivateFleetResponseSuccess

    @FormUrlEncoded
    @POST("user/fleets/select")
    suspend fun selectFleet(@Field("fleet_id") fleetId: Int): Fleet

    /** The code sent by the SMS that the token names. */
    @FormUrlEncoded
    @POST("user/phone/verify")
    suspend fun verifyPhoneCode(@Field("code") code: String, @Field("token") token: String, @Field("app_key") appKey: String): VerifySmsCodeResponse

    @retrofit2.http.PUT("user/profile")
    suspend fun updateUser(@retrofit2.http.Body body: tormevan.rider.data.user.UpdateUserBody): tormevan.rider.data.user.UpdateUserResponse

    @FormUrlEncoded
    @POST("user/promo-code")
    suspend fun addPromoCode(@Field("code") code: String, @Field("app_version") appVersion: String): tormevan.rider.data.user.PromoCodeResponse

    @GET("user/promo-code")
    suspend fun promoInfo(): tormevan.rider.data.user.PromoInfoResponse

    @GET("settings")
    suspend fun settings(): tormevan.app.data.app.RiderSettings

    /** The same settings as the home screen reads them (its service tabs among them). */
    @GET("settings")
    suspend fun riderSettings(): tormevan.rider.data.app.RiderSettings

    /** The sharing map's reads, as the home screen makes them (the vehicles of every joined fleet without a fleet id). */
    @GET("user/vehicles")
    suspend fun vehicles(@retrofit2.http.Query("fleet_id") fleetId: Int?): tormevan.rider.data.vehicle.VehiclesResponse

    @GET("user/parking")
    suspend fun parkingPlaces(@retrofit2.http.Query("limit") limit: Int): tormevan.app.data.vehicle.ParkingPlacesResponse

    @GET("user/zones")
    suspend fun zones(@retrofit2.http.Query("fleet_id") fleetId: Int): tormevan.rider.data.map.Zones

    @GET("user/ride")
    suspend fun currentRide(): tormevan.rider.data.vehicle.RideResponse

    @GET("user/vehicles/reservation")
    suspend fun reservation(): tormevan.rider.data.vehicle.ReservedVehicleResponse

    /** The vehicle's status before its start (the reaction test it asks for). */
    @GET("user/vehicles/{id}/status")
    suspend fun vehicleStatus(@retrofit2.http.Path("id") vehicleId: Int): tormevan.rider.data.vehicle.VehicleStatusResponse

    @GET("user/vehicles/{id}/pricing")
    suspend fun pricing(@retrofit2.http.Path("id") vehicleId: Int): tormevan.app.data.vehicle.VehiclePricingResponse
}
