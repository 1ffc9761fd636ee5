package media

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import tormevan.rider.data.media.MediaUploadResponse

/**
 * The backend's media endpoints (Retrofit), relative to the app base URL: uploads such as the
 * end-of-ride photos and the ID document, and reading them back.
 */
interface MediaApi {
    @Multipart
    @POST("user/media")
    suspend fun upload(@Part("kind") kind: RequestBody, @Part file: MultipartBody.Part): MediaUploadResponse

    @GET("user/media/{id}")
    suspend fun download(@Path("id") id: String): ResponseBody
}
