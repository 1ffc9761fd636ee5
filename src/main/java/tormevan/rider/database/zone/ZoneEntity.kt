package tormevan.rider.database.zone

import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge

/**
 * A stored zone (table ZoneEntity): primaryKey is the row id (type and server id), id the server
 * id. workHours are [start, end) pairs of seconds since Monday 00:00 in timezone; an empty list
 * means always open. controlFlow is the flow the zone belongs to (SHARING or RENTAL).
 */
data class ZoneEntity(
    val primaryKey: String,
    val id: Int,
    val type: String,
    val area: Area,
    val areaSquareMeters: Int,
    val color: String? = null,
    val priority: Int = 0,
    val vehicleTypes: List<String> = emptyList(),
    val workHours: List<List<Int>> = emptyList(),
    val timezone: String = "UTC",
    val badge: ZoneBadge? = null,
    val data: String? = null,
    val parkingLimits: List<ParkingLimit>? = null,
    val controlFlow: String = "SHARING",
    val timezoneInfo: String? = null,
    val returnZoneIds: List<Int>? = null,
) {
    companion object {
        /** Seconds since Monday 00:00 of instant's week, in the zone's time zone. */
        @JvmStatic
        fun secondOfWeek(timezone: String, instant: Instant): Int {
            val local = instant.atZone(ZoneId.of(timezone))
            val dayStart = local.toLocalDateTime().truncatedTo(ChronoUnit.DAYS)
            return (local.dayOfWeek.value - 1) * 86400 + ChronoUnit.SECONDS.between(dayStart, local.toLocalDateTime()).toInt()
        }
    }
}

/** At most limit vehicles of vehicleType may be parked in the zone. */
data class ParkingLimit(val vehicleType: String, val limit: Int)
