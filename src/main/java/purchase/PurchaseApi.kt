package purchase

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tormevan.app.data.subscription.FaqResponse
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse

/**
 * The backend's purchase endpoints (Retrofit), relative to the app base URL: subscription plans,
 * buying one from the wallet balance, and cancelling one held.
 */
interface PurchaseApi {
    @GET("user/subscriptions")
    suspend fun subscriptions(@Query("area_id") areaId: Int? = null): SubscriptionsResponse

    /** Paid from the wallet; a balance short of the price is refused with 402. */
    @FormUrlEncoded
    @POST("user/subscriptions/purchase")
    suspend fun purchase(@Field("subscription_id") subscriptionId: Int): Subscription

    @DELETE("user/subscriptions/{id}")
    suspend fun cancelSubscription(@Path("id") subscriptionId: Int): SubscriptionsResponse

    /** Questions and answers about the subscriptions on offer. */
    @GET("user/subscriptions/faq")
    suspend fun faq(): FaqResponse
}
