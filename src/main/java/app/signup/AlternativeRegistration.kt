/*
 * Wraps a token as both a sign-up event and a registration action.
 */
package app.signup

data class AlternativeRegistration(@JvmField val token: String) : SignUpEvent, RegistrationAction
