package tormevan.rider.data.vehicle

/** A sharing vehicle on the map; available is false while reserved or ridden. */
data class SharingVehicle(
    val id: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val batteryLevel: Int? = null,
    val fleetId: Int? = null,
    val available: Boolean = true,
    val pricePerMinute: Double = 0.0,
    val unlockPrice: Double = 0.0,
)

data class Station(val id: Int, val name: String, val latitude: Double, val longitude: Double)

data class VehiclesResponse(val vehicles: List<SharingVehicle> = emptyList(), val stations: List<Station> = emptyList())

/** The rider's reservation; vehicle is null when none holds. reservedUntil is epoch milliseconds. */
data class ReservedVehicleResponse(val vehicle: SharingVehicle? = null, val reservedUntil: Long? = null)

/**
 * A ride. endedAt and price stay null while it runs; price is unlock plus minutes times the
 * per-minute rate. ride is absent (null) in RideResponse when none runs.
 */
data class Ride(
    val id: Int,
    val vehicle: SharingVehicle,
    val startedAt: Long,
    val endedAt: Long? = null,
    val price: Double? = null,
    val photoIds: List<String> = emptyList(),
)

data class RideResponse(val ride: Ride? = null, val balance: Double? = null)

data class RateRideResponse(val rideId: Int, val rating: Int, val message: String? = null)

data class VehicleIssue(val id: Int, val title: String)

data class VehicleIssuesResponse(val issues: List<VehicleIssue> = emptyList())

/** A report of a vehicle's issues, with an optional comment; rideId ties it to a ride. */
data class VehicleIssueReport(val vehicleId: Int, val issueIds: List<Int>, val comment: String? = null, val rideId: Int? = null)

/** A stored report. */
data class VehicleIssueReportResponse(val id: Int, val vehicleId: Int, val issueIds: List<Int>)
