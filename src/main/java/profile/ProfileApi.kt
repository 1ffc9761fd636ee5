package profile

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import tormevan.app.data.user.VerifySmsCodeResponse
import tormevan.rider.data.user.RegisterBody
import tormevan.rider.data.user.RegisterResponseSuccess
import tormevan.rider.data.user.RequestSmsBody
import tormevan.rider.data.user.RequestSmsResponse
import tormevan.rider.data.user.UpdateUserBody
import tormevan.rider.data.user.UpdateUserResponse
import tormevan.rider.data.user.User
import tormevan.rider.data.user.VerifySmsCodeBody

/**
 * The backend's profile endpoints (Retrofit), relative to the app base URL: the rider's account,
 * registration, the phone number's SMS check and deleting the account.
 */
interface ProfileApi {
    @GET("user/profile")
    suspend fun getProfile(): User

    /** Null fields are left as they were. */
    @PUT("user/profile")
    suspend fun updateUser(@Body body: UpdateUserBody): UpdateUserResponse

    @POST("user/register")
    suspend fun register(@Body body: RegisterBody): RegisterResponseSuccess

    @POST("user/sms/request")
    suspend fun requestSms(@Body body: RequestSmsBody): RequestSmsResponse

    /** A right code sets the requested number as the rider's verified phone. */
    @POST("user/sms/verify")
    suspend fun verifySmsCode(@Body body: VerifySmsCodeBody): VerifySmsCodeResponse

    @DELETE("user/profile")
    suspend fun deleteAccount()
}
