package support

import retrofit2.http.GET

/**
 * The backend's support endpoints (Retrofit), relative to the app base URL: the entries of the
 * support screen, each of a SupportItemType.
 */
interface SupportApi {
    @GET("user/support/items")
    suspend fun supportItems(): List<SupportScreenItem>
}
