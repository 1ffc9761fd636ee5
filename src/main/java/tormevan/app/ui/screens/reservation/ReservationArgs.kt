package tormevan.app.ui.screens.reservation

import com.squareup.moshi.JsonClass

/** The vehicle to reserve: its id, the code on it and the zone it stands in (null when none). */
@JsonClass(generateAdapter = true)
data class ReservationArgs(val vehicleId: Int, val vehicleCode: String, val zoneId: Int? = null)
