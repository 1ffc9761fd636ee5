/*
 * Holds a vehicle card's busy state and ends the rider's shared ride. Four private loading flags
 * are exposed read-only and merged into one flow that is true while any of them is. Ending a ride
 * sends the last known location through the account repository's request runner, which drives the
 * end-ride flag. The reply then decides the next step: back home, to the end-ride screen, or to an
 * error dialog.
 */
package tormevan.app.ui.screens.home.sharing

import android.location.Location
import androidx.lifecycle.ViewModel
import apierror.apiErrorDialogDestination
import endride.EndRideNavigationResult
import endride.endRideDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import navigation.NavigationController
import repositories.StatusRepository
import repositories.UnlockRepository
import repositories.VehicleRepository
import requests.AccountRepository
import tormevan.app.data.vehicle.Vehicle
import tormevan.app.location.RiderLocationObserver
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.core.ui.screens.apierror.ApiErrorDialogArgs
import services.SessionStore
import vehicles.VehicleService

public class VehicleCardViewModel(
    private val navigator: NavigationController,
    private val rideRequestRunner: AccountRepository,
    private val locationObserver: RiderLocationObserver,
    private val vehicleService: VehicleService,
    private val vehicleRepository: VehicleRepository,
    private val statusRepository: StatusRepository,
    private val unlockRepository: UnlockRepository,
    private val sessionStore: SessionStore,
) : ViewModel() {
    /**
     * Each flag has a mutable backing flow written only inside this class and a read-only view
     * that feeds the combined flow.
     */
    private val _vehicleLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val vehicleLoading: StateFlow<Boolean> = _vehicleLoading.asStateFlow()
    private val _statusLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val statusLoading: StateFlow<Boolean> = _statusLoading.asStateFlow()
    private val _endRideLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val endRideLoading: StateFlow<Boolean> = _endRideLoading.asStateFlow()
    private val _unlockLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val unlockLoading: StateFlow<Boolean> = _unlockLoading.asStateFlow()

    // Busy while any of the tracked operations is running
    private val loading: Flow<Boolean> = combine(
        vehicleLoading,
        statusLoading,
        endRideLoading,
        unlockLoading
    ) { t, t2, t3, t4 ->
        t || t2 || t3 || t4
    }

    fun onEndRideButtonClick(coroutineScope: CoroutineScope, vehicleId: Int) {
        // The location is read once, before the request starts; with no fix yet, both coordinates
        // are sent as null.
        val location: Location? = locationObserver.location.value
        // The end-ride flag is raised in onBeforeSuccess and lowered in onAfterCall, so the card
        // shows busy around the request.
        rideRequestRunner.runRequest(
            coroutineScope,
            onBeforeSuccess = { _endRideLoading.setValue(true) },
            makeRequest = {
                vehicleService.sendLocation(vehicleId, location?.getLongitude(), location?.getLatitude())
            },
            onSuccess = {
                if (it.status == "RIDE_ENDED") {
                    // A RIDE_ENDED status returns to homeRoute with a result, keyed
                    // EndRideNavigationResult, that names this vehicle and the SHARING mode.
                    navigator.navigateWithResult(EndRideNavigationResult(vehicleId, "SHARING"), "EndRideNavigationResult", "homeRoute")
                    val message = it.message
                    // A message that comes with an ended ride is still shown, in the error dialog
                    // opened after the return.
                    if (message != null) {
                        navigator.navigate(apiErrorDialogDestination(ApiErrorDialogArgs(message)))
                    }
                } else {
                    val newVehicle: Vehicle? = it.vehicle
                    // canEndRide must be exactly true, so null counts as no, and the screen takes
                    // the returned vehicle's id and name rather than vehicleId.
                    if (it.canEndRide == true && newVehicle != null) {
                        navigator.navigate(endRideDestination(EndRideArgs(newVehicle.id, "SHARING", newVehicle.name, it.instructions)))
                        delay(100)
                    } else {
                        // Every other reply opens the error dialog, even when the server sent no
                        // message.
                        navigator.navigate(apiErrorDialogDestination(ApiErrorDialogArgs(it.message ?: "")))
                    }
                }
            },
            onAfterCall = { _endRideLoading.setValue(false) }
        )
    }
}
