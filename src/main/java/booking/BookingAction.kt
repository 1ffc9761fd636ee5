package booking

/** What the upcoming-bookings screen hands back to the rental home: a booking chosen, or an error seen. */
interface BookingAction

/** The list's error was shown and cleared. */
object ErrorCleared : BookingAction

/** A booked add-on, as the rental data names it. */
typealias Addon = tormevan.rider.data.rent.Addon

/** The upcoming bookings are asked for. */
object OpenUpcomingAction : BookingAction

/** The bookings are to be read again. */
object RefreshAction : BookingAction

/** The rider holds as many bookings as the server allows. */
object MaxCountAction : BookingAction
