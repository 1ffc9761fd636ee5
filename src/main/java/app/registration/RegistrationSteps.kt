package app.registration

/** The alternative registration is closed without registering. */
object CloseRegistration : NavigationEvent

/** The alternative registration screen is left for the next step. */
object OpenAlternativeRegistration : NavigationEvent

/** The registration is done: the home graph takes the place of the registration graph. */
object FinishRegistration : NavigationEvent
