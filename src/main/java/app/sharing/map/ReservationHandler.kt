/*
 * Pushes a reservation's active flag into cached vehicle data in a fixed order: the
 * reserved-vehicle state, then the ride state, then the vehicle list. Each later step runs only
 * when no earlier step found the vehicle, and the result is always true.
 */
package app.sharing.map

import app.fetch.Fetcher
import app.home.VehicleFilterState
import app.ride.ui.MultiCaseLambda

class ReservationHandler(private val viewModel: RideRepository) {
    suspend fun handle(reservation: VehicleFilterState): Boolean {
        // The markers set this shared flag on a match, and the checks below read it to decide
        // whether the next source is tried.
        val reservedFound = kotlin.jvm.internal.Ref.BooleanRef()
        (viewModel.reservedVehicleState.value as Fetcher<*>?)?.update(ReservedVehicleMarker(reservation, reservedFound, 0))

        // A null state value skips the update through the safe call, so the flag stays false and
        // the ride state is tried next.
        if (!reservedFound.element) {
            (viewModel.rideState.value as Fetcher<*>?)?.update(ReservedVehicleMarker(reservation, reservedFound, 1))
        }

        if (!reservedFound.element) {
            viewModel.vehiclesState.update(MultiCaseLambda(13, reservation))
        }
        return true
    }
}
