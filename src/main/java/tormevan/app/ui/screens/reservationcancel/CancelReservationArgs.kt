package tormevan.app.ui.screens.reservationcancel

import com.squareup.moshi.JsonClass

/** When the reservation's hold runs out, on the elapsedRealtime clock. */
@JsonClass(generateAdapter = true)
data class CancelReservationArgs(val cancelTimeRTC: Long)
