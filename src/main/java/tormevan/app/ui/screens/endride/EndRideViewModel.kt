/*
 * Decodes end-ride arguments, loads the end-of-trip tutorial as a state flow, and submits the
 * ride's end location. The static companion functions take the view model explicitly:
 * submitEndLocation reads the rider's latest location, calls endRide, and either navigates up or
 * raises the location-alert flag. showUseCurrentLocationAlert then opens the location-mandatory
 * screen and clears that flag. args must be decoded before tutorialState, because the tutorial
 * request uses args.tripId.
 */
package tormevan.app.ui.screens.endride

import account.AccountRepository

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.ApiClient
import api.SessionStore

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import flows.loadedValues

import geo.toLatLng

import json.JsonParser

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import navigation.NavigationController

import tormevan.app.data.tutorial.ShortTutorial
import tormevan.app.location.RiderLocationObserver
import tormevan.app.ui.screens.locationmandatory.LocationMandatoryArgs

import routes.locationMandatoryRoute

import trip.TripRepository

import vehicle.VehicleService

class EndRideViewModel(
    savedStateHandle: SavedStateHandle,
    tripRepository: TripRepository,
    val locationObserver: RiderLocationObserver,
    val tutorialSource: VehicleService,
    val navigator: NavigationController,
    val repository: ApiClient,
    val actionLauncher: AccountRepository,
    val prefs: SessionStore
) : ViewModel() {

    /**
     * Throws when "argumentPlaceholder" is missing; the string passes through j1_2.d before being
     * parsed as EndRideArgs.
     */
    val args: EndRideArgs = run {
        val parser = JsonParser(JsonParser.Builder())
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        parser.adapter(EndRideArgs::class.java).fromJson(j1_2.d(encodedArgs)) as EndRideArgs
    }

    val outdatedResultCode = "locationOutDatedResultCode"

    /**
     * Emits Loading until the first tutorial for args.tripId with the "END" key arrives, then
     * Loaded with that tutorial's content; collection pauses 5000 ms after the last subscriber
     * leaves.
     */
    val tutorialState: StateFlow<TutorialState> =
        loadedValues(tripRepository.tutorialFlow(args.tripId, "END").flow)
            .map { tutorial: ShortTutorial -> TutorialState.Loaded(tutorial.content) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TutorialState.Loading)

    /**
     * Becomes true when the end-ride request is denied and is reset after the alert screen is
     * opened.
     */
    val _isLocationAlertShown = MutableStateFlow(false)
    val isLocationAlertShown = _isLocationAlertShown.asStateFlow()

    companion object {

        @JvmStatic
        fun submitEndLocation(viewModel: EndRideViewModel) {
            // A snapshot taken at call time; if no location is known yet, both location and latLng
            // are null and are passed to endRide that way.
            val location = viewModel.locationObserver.location.value
            val latLng = location?.toLatLng()
            viewModel.actionLauncher.launch(
                viewModel.viewModelScope,
                onRequestLaunch = {
                    viewModel.repository.endRide(viewModel.args.tripId, latLng, location)
                },
                onRequestAccepted = {
                    viewModel.navigator.navigateUp()
                },
                onRequestDenied = {
                    viewModel._isLocationAlertShown.value = true
                },
            )
        }

        @JvmStatic
        fun showUseCurrentLocationAlert(viewModel: EndRideViewModel) {
            viewModel.navigator.navigate(
                locationMandatoryRoute(LocationMandatoryArgs("alert_use_end_current_location")))
            // Reset after navigating so that returning to this screen does not reopen the alert.
            viewModel._isLocationAlertShown.value = false
        }
    }
}
