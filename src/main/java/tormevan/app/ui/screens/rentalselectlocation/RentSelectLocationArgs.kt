package tormevan.app.ui.screens.rentalselectlocation

import com.squareup.moshi.JsonClass

/** Whether the place picked is where the car is picked up (else where it is returned). */
@JsonClass(generateAdapter = true)
data class RentSelectLocationArgs(val isPickup: Boolean)
