/*
 * Builds the update function passed to a state update that copies a reservation's active flag onto
 * the vehicle with the same id. Mode 0 casts the value to a ReservedVehicleResponse and checks its
 * single vehicle, which may be null. Any other mode casts it to a RideResponse and maps every
 * entry in its vehicle list. A match sets the shared flag so the caller can skip later sources,
 * and a value of the wrong type fails the cast.
 */
package app.sharing.map

import app.home.VehicleFilterState
import tormevan.rider.data.vehicle.ReservedVehicleResponse
import tormevan.rider.data.vehicle.RideResponse

class ReservedVehicleMarker(
    private val reservation: VehicleFilterState,
    private val reservedFound: kotlin.jvm.internal.Ref.BooleanRef,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (mode) {
            0 -> {
                val resp = value as ReservedVehicleResponse
                val v = resp.vehicle
                if (v != null && v.id == reservation.vehicleId) {
                    reservedFound.element = true
                    // A null reservation.active keeps the vehicle's current value: active null
                    // with isActive true stays true.
                    resp.copy(v.copy(isActive = reservation.active ?: v.isActive))
                } else {
                    resp
                }
            }
            else -> {
                val resp = value as RideResponse
                resp.copy(
                    vehicles = resp.vehicles.map { v ->
                        if (v.id == reservation.vehicleId) {
                            reservedFound.element = true
                            v.copy(isActive = reservation.active ?: v.isActive)
                        } else {
                            v
                        }
                    }
                )
            }
        }
}
