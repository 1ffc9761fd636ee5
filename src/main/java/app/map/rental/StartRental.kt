/*
 * Ride screen action that starts a rental for a vehicle, with an optional booking id.
 */
package app.map.rental

data class StartRental(
    val bookingId: Int?,
    val vehicleId: Int
) : RideScreenAction
