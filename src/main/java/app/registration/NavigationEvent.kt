package app.registration

/** What the registration flow asks of the graph. */
interface NavigationEvent

/** Close the registration. */
data object CloseRegistration : NavigationEvent

/** The rider is registered: go home. */
data object FinishRegistration : NavigationEvent

/** Leave the alternative registration. */
data object OpenAlternativeRegistration : NavigationEvent
