package notices

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tormevan.rider.data.notice.NoticesResponse

/**
 * The backend's notice endpoints (Retrofit), relative to the app base URL: the notices for the
 * rider, and marking one read.
 */
interface NoticeApi {
    @GET("user/notices")
    suspend fun notices(): NoticesResponse

    @POST("user/notices/{id}/read")
    suspend fun markRead(@Path("id") id: Int): NoticesResponse
}
