package tormevan.app.ui.screens.ridehistorydetails

import com.squareup.moshi.JsonClass

/** The ride whose details are shown, and the kind of ride it was (SHARING, RENTAL or TAXI). */
@JsonClass(generateAdapter = true)
data class RideHistoryDetailsArgs(val rideId: Int, val type: String)
