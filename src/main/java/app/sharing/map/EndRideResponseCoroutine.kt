/*
 * Turns a ride-ending response into navigation: a finished ride posts a result and an optional
 * dialog, an endable vehicle opens the end-ride steps, and anything else shows a message dialog.
 */
package app.sharing.map

import kotlinx.coroutines.delay

import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.vehicle.VehicleStatusEndingRideResponse

import app.ride.EndRideResult
import app.ride.routes.EndRideScreens
import app.home.DialogUiFactory

internal suspend fun MapViewModel.handleEndRideResponse(
    response: VehicleStatusEndingRideResponse,
    rideId: Int,
    totalPriceKnown: Boolean,
) {
    val message = response.message
    if (response.status == "RIDE_ENDED") {
        navigator.setResult("EndRideNavigationResult", "homeRoute", EndRideResult(rideId, "SHARING"))
        if (message != null) {
            navigator.navigate(DialogUiFactory.create(DialogArgs(message)))
        }
    } else {
        val vehicle = response.vehicle
        if (response.canEndRide == true && vehicle != null) {
            val args = EndRideArgs(vehicle.id, "SHARING", vehicle.name, response.steps, totalPriceKnown)
            // Setting endRideArgs shows the steps in place; otherwise it navigates to the end-ride
            // route, then waits 100 ms.
            if (response.showInPlace == true) {
                endRideArgs.value = args
            } else {
                navigator.navigate(EndRideScreens.route(args))
                delay(100L)
            }
        } else {
            // Reached when canEndRide is not true or no vehicle is present.
            navigator.navigate(DialogUiFactory.create(DialogArgs(message ?: "")))
        }
    }
}
