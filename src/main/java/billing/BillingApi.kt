package billing

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import tormevan.rider.data.payment.WalletResponse

/**
 * The backend's billing endpoints (Retrofit), relative to the app base URL: the rider's wallet
 * and its automatic top-up.
 */
interface BillingApi {
    @GET("user/wallet")
    suspend fun wallet(): WalletResponse

    /** A null amount keeps the one set before; enabling needs an amount set now or before. */
    @FormUrlEncoded
    @POST("user/wallet/auto-top-up")
    suspend fun setAutoTopUp(@Field("enabled") enabled: Boolean, @Field("amount") amount: Double?, @Field("threshold") threshold: Double?): WalletResponse
}
