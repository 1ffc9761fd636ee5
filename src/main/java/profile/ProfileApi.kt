package profile

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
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
    /** The languages the app's texts come in. */
    @GET("languages")
    suspend fun languages(): List<tormevan.rider.data.app.Language>

    @GET("user/profile")
    suspend fun getProfile(): User

    /** Null fields are left as they were. */
    @PUT("user/profile")
    suspend fun updateUser(@Body body: UpdateUserBody): UpdateUserResponse

    @POST("user/register")
    suspend fun register(@Body body: RegisterBody): RegisterResponseSuccess

    /** Registers the rider by the number that a verified SMS code proved, with the [name] and [email] given. */
    @FormUrlEncoded
    @POST("user/register/phone")
    suspend fun registerByPhone(
        @Field("verification_token") verificationToken: String,
        @Field("name") name: String? = null,
        @Field("email") email: String? = null,
    ): RegisterResponseSuccess

    /** A login code for the rider whose phone number this is. */
    @POST("user/login/sms")
    suspend fun requestLoginSms(@Body body: RequestSmsBody): RequestSmsResponse

    /** Checks a Google sign-in's ID token. */
    @FormUrlEncoded
    @POST("user/login/alternative")
    suspend fun verifyAlternativeLogin(@Field("id_token") idToken: String): tormevan.rider.data.user.VerifyAlternativeLoginResponse

    /** Finishes a registration begun by a Google sign-in. */
    @POST("user/register/alternative")
    suspend fun registerAlternative(@Body body: tormevan.rider.data.user.AlternativeRegisterBody): RegisterResponseSuccess

    @POST("user/sms/request")
    suspend fun requestSms(@Body body: RequestSmsBody): RequestSmsResponse

    /** A right code sets the requested number as the rider's verified phone. */
    @POST("user/sms/verify")
    suspend fun verifySmsCode(@Body body: VerifySmsCodeBody): VerifySmsCodeResponse

    @DELETE("user/profile")
    suspend fun deleteAccount()

    /** The number a verified SMS code proved (named by its verification token) becomes the rider's. */
    @FormUrlEncoded
    @POST("user/phone")
    suspend fun updatePhoneNumber(@Field("verification_token") verificationToken: String): UpdateUserResponse

    /** Ends the session that the refresh token names; its access token is no longer accepted. */
    @FormUrlEncoded
    @POST("user/logout")
    suspend fun logout(@Field("refresh_token") refreshToken: String)

    /** A new access token for the session that the refresh token names. */
    @FormUrlEncoded
    @POST("user/token/refresh")
    suspend fun refreshToken(@Field("refresh_token") refreshToken: String): SessionTokens

    /** The state of the rider's identity check. */
    @GET("user/id/verification")
    suspend fun idVerification(): IdVerification

    /** Uploads a photo of an identity document; the check starts once all are in. */
    @POST("user/id/documents")
    suspend fun uploadIdDocument(@Body document: IdDocument): IdVerification
}

/** A session's tokens. */
data class SessionTokens(val accessToken: String, val refreshToken: String)

/** The identity check: status is none, in_progress, verified or rejected. */
data class IdVerification(val status: String, val documentCount: Int = 0, val documentsRequired: Int = 1, val message: String? = null) {
    val isVerified: Boolean get() = status == "verified"
}

/** One document photo: JPEG bytes in Base64. */
data class IdDocument(val side: Int, val image: String)
