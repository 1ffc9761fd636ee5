package tormevan.app.ui.screens.zoneinfo

import com.squareup.moshi.JsonClass

/**
 * The zone whose info is shown: its row id, type, time zone, name and opening periods ([start,
 * end) seconds since Monday 00:00 in timeZone).
 */
@JsonClass(generateAdapter = true)
data class ZoneInfoArgs(
    val zoneId: String,
    val type: String,
    val timeZone: String,
    val name: String?,
    val periods: List<List<Int>>,
)
