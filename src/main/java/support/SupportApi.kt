package support

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's support endpoints (Retrofit), relative to the app base URL: the entries of the
 * support screen, each of a SupportItemType; with a flow (SHARING, RENTAL, TAXI...) those of that flow.
 */
interface SupportApi {
    @GET("user/support/items")
    suspend fun supportItems(@Query("flow") flow: String? = null): List<SupportScreenItem>
}
