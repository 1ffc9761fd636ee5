/*
 * Immutable data behind one vehicle card; status, vehicle, damageReportEnabled and specialPrice
 * must be passed, the remaining fields default to null or false.
 */
package app.map.rental

import tormevan.rider.data.rent.RentalVehicle

data class VehicleCard(
    val status: String,
    val price: String? = null,
    val vehicle: RentalVehicle?,
    val allowLock: Boolean = false,
    val isLocked: Boolean = false,
    val corporateAccountName: String? = null,
    val paymentInfo: String? = null,
    val rentalMaxExtensionDate: String? = null,
    val damageReportEnabled: Boolean,
    val specialPrice: String?
)
