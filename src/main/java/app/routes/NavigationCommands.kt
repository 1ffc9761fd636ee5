/*
 * Builds a ToRoute command for rentalUpcomingBookingsRoute, passing true with it.
 */
package app.routes

import navigation.NavigationCommand

object NavigationCommands {
    /** The rider's rental bookings. */
    fun rentCommand(): NavigationCommand = NavigationCommand.ToRoute("rentalUpcomingBookingsRoute", true)
}
