package tormevan.rider.data.map

import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge
import tormevan.rider.database.zone.ParkingLimit

/** The zones of a fleet (user/zones), by kind; timestamp is when the server last changed them. */
data class Zones(
    val timestamp: Long = 0,
    val parkZones: List<Zone> = emptyList(),
    val speedLimitZones: List<Zone> = emptyList(),
    val bonusZones: List<Zone> = emptyList(),
    val paidParkingZones: List<Zone> = emptyList(),
    val noParkZones: List<Zone> = emptyList(),
    val noGoZones: List<Zone> = emptyList(),
)

/** One zone of the reply; the fields are those stored in ZoneEntity (a rental place lists its return places). */
data class Zone(
    val id: Int,
    val area: Area,
    val color: String? = null,
    val priority: Int = 0,
    val vehicleTypes: List<String> = emptyList(),
    val workHours: List<List<Int>> = emptyList(),
    val timezone: String = "UTC",
    val badge: ZoneBadge? = null,
    val data: String? = null,
    val parkingLimits: List<ParkingLimit>? = null,
    val timezoneInfo: String? = null,
    val returnZoneIds: List<Int>? = null,
)
