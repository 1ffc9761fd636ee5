package tormevan.app.data.user

import tormevan.rider.data.user.Fleet
import tormevan.rider.data.user.User

data class JoinPrivateFleetResponseSuccess(val fleet: Fleet, val message: String? = null)

/**
 * A verified code: the phone number it was sent to, the rider as now stored, and a
 * verificationToken that proves the number; a code that signs the rider in also brings the
 * session's access and refresh token.
 */
data class VerifySmsCodeResponse(
    val verified: Boolean,
    val phone: String? = null,
    val verificationToken: String? = null,
    val user: User? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
)
