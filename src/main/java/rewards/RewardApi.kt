package rewards

import retrofit2.http.GET
import tormevan.rider.data.loyalty.LoyaltyResponse

/**
 * The backend's reward endpoints (Retrofit), relative to the app base URL: the rider's loyalty
 * points and level.
 */
interface RewardApi {
    @GET("user/loyalty")
    suspend fun loyalty(): LoyaltyResponse
}
