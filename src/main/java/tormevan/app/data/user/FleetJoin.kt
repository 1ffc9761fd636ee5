package tormevan.app.data.user

import tormevan.rider.data.user.Fleet
import tormevan.rider.data.user.User

data class JoinPrivateFleetResponseSuccess(val fleet: Fleet, val message: String? = null)

/** A verified code: the phone number it was sent to and the rider as now stored. */
data class VerifySmsCodeResponse(val verified: Boolean, val phone: String? = null, val user: User? = null)
