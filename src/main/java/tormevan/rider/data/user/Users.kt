package tormevan.rider.data.user

/** The signed-in rider. */
data class User(
    val id: Int = 0,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val phoneVerified: Boolean = false,
    val language: String? = null,
    val userKey: String? = null,
    val fleetId: Int? = null,
)

/** A fleet the rider may ride with; private fleets are joined with a code. */
data class Fleet(val id: Int, val name: String, val isPrivate: Boolean = false)

data class FleetsResponse(val fleets: List<Fleet> = emptyList(), val selectedFleetId: Int? = null)

data class RegisterBody(val name: String, val email: String, val phone: String? = null, val language: String? = null)

data class RegisterResponseSuccess(val user: User) : app.user.ErrorHolder

/** A refused registration: the backend's message, and whether the rider may close it and go on. */
data class RegisterResponseError(val message: String?, val canDismiss: Boolean = true, val hasError: Boolean = message != null) : app.user.ErrorHolder

/** A registration begun by a Google sign-in: the number, the document photos and the opt-ins. */
data class AlternativeRegisterBody(val images: List<String>, val agreeToMarketing: Boolean?, val inviteCode: String?, val countryCallingCode: String, val phoneNumber: String)

data class UpdateUserBody(val name: String? = null, val email: String? = null, val phone: String? = null, val language: String? = null)

data class UpdateUserResponse(val user: User, val message: String? = null)

data class RequestSmsBody(val phone: String)

/** token goes back with the code; a new code can be asked for retryAfterSeconds after sentAtMillis. */
data class RequestSmsResponse(val token: String, val sentAtMillis: Long, val retryAfterSeconds: Int = 60)

data class VerifySmsCodeBody(val code: String, val token: String)

/** What a redeemed promo code gave: the amount added to the wallet. */
data class PromoCodeResponse(val code: String, val amount: Double, val currency: String, val message: String? = null)

data class PromoInfoResponse(val redeemed: List<PromoCodeResponse> = emptyList())

/** A Google sign-in checked by the backend: a session token, or (isRegistrationRequired) a registration to finish with token. */
data class VerifyAlternativeLoginResponse(val isRegistrationRequired: Boolean, val token: String)
