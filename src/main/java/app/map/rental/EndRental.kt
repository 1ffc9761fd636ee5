/*
 * Ride screen action that ends a rental; the booking id may be null.
 */
package app.map.rental

data class EndRental(
    val bookingId: Int?,
    val vehicleId: Int,
    val damageReportEnabled: Boolean
) : RideScreenAction
