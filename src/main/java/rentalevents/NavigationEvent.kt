package rentalevents

import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs

/** Where the car list or the closest availability sends the rental home next. */
interface NavigationEvent

/** Back to the car list. */
object CarListEvent : NavigationEvent

/** To the closest period in which the car is free. */
class ClosestAvailabilityEvent(@JvmField val args: RentalClosestAvailabilityArgs) : NavigationEvent
