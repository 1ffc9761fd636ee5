package tormevan.app.data.user

import tormevan.rider.data.user.User

/** A fleet the rider may ride with (the rider data's type). */
typealias Fleet = tormevan.rider.data.user.Fleet

/** A joined private fleet: data is the rider's fleets now, details the backend's message. */
data class JoinPrivateFleetResponseSuccess(val data: List<Fleet>? = null, val details: String? = null)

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
