package tormevan.app.ui.screens.morevehicleactions

import tormevan.core.data.map.Coordinates

/**
 * The vehicle whose further actions (reserve, cancel the reservation, ring, report) are offered:
 * its id, code and number, whether the rider holds it, where it stands and, when known, whether it
 * may be reserved; zoneId is the zone it stands in.
 */
data class MoreVehicleActionsArgs(
    val vehicleId: Int,
    val vehicleCode: String,
    val vehicleNumber: String? = null,
    val isReserved: Boolean,
    val coordinates: Coordinates,
    val canReserve: Boolean? = null,
    val zoneId: Int? = null,
)
