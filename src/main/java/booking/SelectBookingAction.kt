/*
 * Carries a chosen booking together with its selected addons as a BookingAction.
 */
package booking

import tormevan.rider.data.rent.Booking

data class SelectBookingAction(
    val booking: Booking,
    val addons: List<Addon>
) : BookingAction {
    override fun toString(): String = "SelectBooking(booking=$booking, addons=$addons)"
}
