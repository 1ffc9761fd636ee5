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
}
