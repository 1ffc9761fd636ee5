package app.signup

import navigation.RideEndRequest

/** What the registration screen asks of the graph. */
interface RegistrationAction

/** Show the page at [link] under [title]. */
data class RegistrationWebView(@JvmField val link: String, @JvmField val title: String?) : RegistrationAction

/** Close the registration. */
data object RegistrationClose : RegistrationAction

/** The rider is registered (or signed in): go home. */
data object RegistrationFinish : RegistrationAction, SignUpEvent

/** Go to the sign-in screen. */
data object RegistrationLogin : RegistrationAction

/** The registration screen's route. */
object RegistrationRoute : RideEndRequest("registrationRoute", null, null)
