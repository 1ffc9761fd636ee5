package app.auth

/** What the sign-in screen asks of the graph. */
sealed interface AuthAction

/** Leave the sign-in screen. */
data object LoginAction : AuthAction

/** Close the sign-in flow. */
data object CloseAuthAction : AuthAction

/** Go on to the alternative registration with the phone's verification [token]. */
data class AlternativeRegistrationAction(@JvmField val token: String) : AuthAction
