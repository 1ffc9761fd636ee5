package payments

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import tormevan.app.data.payment.CorporateAccountResponse
import tormevan.app.data.payment.CorporateAccountsResponse
import tormevan.app.data.payment.SaveCorporateAccountBody
import tormevan.rider.data.payment.ChargeBody
import tormevan.rider.data.payment.ChargeResponse
import tormevan.rider.data.payment.PaymentMethodsResponse
import tormevan.rider.data.payment.SelectPaymentMethodBody
import tormevan.rider.data.payment.SetupIntentResponse

/**
 * The backend's payment endpoints (Retrofit), relative to the payments base URL: the saved
 * payment methods and the one rides are paid with, a card's setup with the payment provider, and
 * charges into the wallet.
 */
interface PaymentApi {
    @GET("payment-methods")
    suspend fun paymentMethods(): PaymentMethodsResponse

    @POST("payment-methods/default")
    suspend fun selectPaymentMethod(@Body body: SelectPaymentMethodBody): PaymentMethodsResponse

    @DELETE("payment-methods/{id}")
    suspend fun deletePaymentMethod(@Path("id") id: String): PaymentMethodsResponse

    /** A setup intent whose client secret the payment provider's card form confirms. */
    @POST("payment-methods/setup-intent")
    suspend fun createSetupIntent(): SetupIntentResponse

    /** Charges an amount (cents) to a saved card into the wallet; may require the rider's action first. */
    @POST("payments/charge")
    suspend fun charge(@Body body: ChargeBody): ChargeResponse

    @GET("payments/{id}")
    suspend fun payment(@Path("id") id: String): ChargeResponse

    /** Settles a charge after the provider's required action was completed. */
    @POST("payments/{id}/confirm")
    suspend fun confirmPayment(@Path("id") id: String): ChargeResponse

    @GET("corporate-accounts")
    suspend fun corporateAccounts(@Query("page") page: Int, @Query("size") size: Int): CorporateAccountsResponse

    /** An account's form with its values; the form of a new account when id is "new". */
    @GET("corporate-accounts/{id}")
    suspend fun corporateAccount(@Path("id") id: String): CorporateAccountResponse

    @POST("corporate-accounts")
    suspend fun createCorporateAccount(@Body body: SaveCorporateAccountBody): CorporateAccountResponse

    @PUT("corporate-accounts/{id}")
    suspend fun updateCorporateAccount(@Path("id") id: Int, @Body body: SaveCorporateAccountBody): CorporateAccountResponse

    @DELETE("corporate-accounts/{id}")
    suspend fun deleteCorporateAccount(@Path("id") id: Int)
}
