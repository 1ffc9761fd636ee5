package tormevan.rider.data.vehicle

import tormevan.app.ui.screens.reactiontest.ReactionTest
import tormevan.core.data.map.Coordinates

/**
 * A sharing vehicle on the map. available is false while it is reserved or ridden; reserved is
 * true on the one the rider holds. A manualUnlockMessage is shown once it is unlocked.
 */
data class SharingVehicle(
    val id: Int,
    val name: String,
    val coordinates: Coordinates,
    val identifier: String? = null,
    val typeId: Int? = null,
    val batteryLevel: Int? = null,
    val fleetId: Int? = null,
    val available: Boolean = true,
    val reserved: Boolean = false,
    val pricePerMinute: Double = 0.0,
    val unlockPrice: Double = 0.0,
    val manualUnlockMessage: String? = null,
    val vehicleType: String? = null,
    /** The station the vehicle is docked at, or null when it stands free on the map. */
    val stationId: Int? = null,
) {
    /** Taken by another rider (reserved or ridden): it cannot be started. */
    val isBlocked: Boolean get() = !available && !reserved
}

/** A vehicle the map does not show (hidden by the fleet) that still counts for parking limits. */
data class HiddenVehicle(val id: Int, val vehicleType: String?, val location: Coordinates)

data class Station(val id: Int, val name: String, val coordinates: Coordinates, val freeSlots: Int = 0, val totalSlots: Int = 0)

data class VehiclesResponse(val vehicles: List<SharingVehicle> = emptyList(), val stations: List<Station> = emptyList(),
    val hiddenVehicles: List<HiddenVehicle> = emptyList())

/** The rider's reservation; vehicle is null and reserved false when none holds. reservedUntil is epoch milliseconds. */
data class ReservedVehicleResponse(val vehicle: SharingVehicle? = null, val reserved: Boolean = false, val reservedUntil: Long? = null)

/** A ride. endedAt and price stay null while it runs; price is unlock plus started minutes times the per-minute rate. */
data class Ride(
    val id: Int,
    val vehicle: SharingVehicle,
    val startedAt: Long,
    val endedAt: Long? = null,
    val price: Double? = null,
    val photoIds: List<String> = emptyList(),
)

/**
 * The rider's sharing rides after a call: the vehicles ridden now, their ride ids and count, and
 * ride, the ride just started or ended or else the running one. price is that ride's price once
 * ended and remainingBalance the wallet's balance; isAbleToRide is true when the balance has gone
 * below zero (the app then offers a top-up).
 */
data class RideResponse(
    val vehicles: List<SharingVehicle> = emptyList(),
    val rideIds: List<Int> = emptyList(),
    val ongoingRides: Int = 0,
    val ride: Ride? = null,
    val price: Double? = null,
    val remainingBalance: Double? = null,
    val isAbleToRide: Boolean = false,
    val alertMessage: String? = null,
)

data class RateRideResponse(val rideId: Int, val rating: Int, val message: String? = null)

data class VehicleIssue(val id: Int, val title: String)

data class VehicleIssuesResponse(val issues: List<VehicleIssue> = emptyList(), val maxLength: Int = Int.MAX_VALUE)

/** A report of a vehicle's issues, with an optional comment; rideId ties it to a ride. */
data class VehicleIssueReport(val vehicleId: Int, val issueIds: List<Int>, val comment: String? = null, val rideId: Int? = null,
    val photoIds: List<String> = emptyList())

/** A stored report. */
data class VehicleIssueReportResponse(val id: Int, val vehicleId: Int, val issueIds: List<Int>)

/** A place where sharing rides may end. */
data class Parking(val id: Int, val name: String, val location: Coordinates, val capacity: Int = 0)

/** The answer to a reaction test attempt: remaining is null once passed, else the attempts left (0: not safe to ride). */
data class TestReactionResponse(val remaining: Int? = null, val message: String? = null)

/** A vehicle's status before its start: the reaction test that the rider must pass first, or null. */
data class VehicleStatusResponse(val reactionTestRequired: ReactionTest? = null)
