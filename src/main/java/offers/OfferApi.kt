package offers

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import tormevan.rider.data.user.PromoCodeResponse
import tormevan.rider.data.user.PromoInfoResponse

/**
 * The backend's offer endpoints (Retrofit), relative to the app base URL: redeeming a promo code
 * and the codes redeemed so far.
 */
interface OfferApi {
    @FormUrlEncoded
    @POST("user/promo-code")
    suspend fun addPromoCode(@Field("code") code: String, @Field("app_version") appVersion: String): PromoCodeResponse

    @GET("user/promo-code")
    suspend fun promoInfo(): PromoInfoResponse
}
