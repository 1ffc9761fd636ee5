package app.user

import app.registration.Image
import profile.ProfileApi
import retrofit2.HttpException
import tormevan.rider.data.user.AlternativeRegisterBody
import tormevan.rider.data.user.RegisterResponseError

/** The rider's account as the alternative registration uses it. */
class FleetJoinRepository(private val api: ProfileApi) {
    /** Finishes a registration begun by a Google sign-in; a refusal comes back as RegisterResponseError. */
    suspend fun register(
        images: List<Image>,
        agreeToMarketing: Boolean?,
        inviteCode: String?,
        countryCallingCode: String,
        phoneNumber: String,
    ): ErrorHolder = try {
        api.registerAlternative(AlternativeRegisterBody(images.map { it.uri }, agreeToMarketing, inviteCode, countryCallingCode, phoneNumber))
    } catch (e: HttpException) {
        RegisterResponseError(errors.errorMessage(e), canDismiss = e.code() != 409)
    }

    /** The rider as now registered. */
    suspend fun loadRegistrationData() = api.getProfile()
}
