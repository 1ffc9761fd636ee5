package tormevan.app.ui.screens.ridehistorylist

import com.squareup.moshi.JsonClass

/** The kind of rides listed: SHARING, RENTAL or TAXI. */
@JsonClass(generateAdapter = true)
data class RideHistoryListArgs(val type: String) {
    /** The same kind, under the name the list's other copy reads. */
    val rideType: String
        get() = type
}
