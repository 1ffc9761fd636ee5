/*
 * Drives a multi-step photo capture for ending a ride. The decoded arguments list the photo steps,
 * captured files live in a state flow, and a state holder keeps a ScanIdViewState with the current
 * step, the shown image and the button flags. selectPhotoIndex moves between steps using one-based
 * indexes. The companion submits every photo with the latest location, then either navigates up or
 * clears the done-button spinner when the request is denied.
 */
package tormevan.app.ui.screens.endridephoto

import account.AccountRepository

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import api.ApiClient
import api.SessionStore

import base.BaseViewModel
import base.StateHolder

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import geo.toLatLng

import java.io.File

import json.JsonParser

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import navigation.SessionManager

import tormevan.app.location.RiderLocationObserver
import tormevan.app.ui.screens.locationmandatory.LocationMandatoryArgs

import routes.locationMandatoryRoute

import vehicle.VehicleService

class EndRidePhotoViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: ApiClient,
    val prefs: SessionStore,
    val locationObserver: RiderLocationObserver,
    val actionLauncher: AccountRepository,
    val tutorialSource: VehicleService,
    val navigator: SessionManager
) : BaseViewModel<EndRidePhotoViewModel.ScanIdViewState>() {

    /**
     * Throws if "argumentPlaceholder" is missing; the string passes through j1_2.d before parsing
     * as EndRidePhotoArgs.
     */
    val args: EndRidePhotoArgs = run {
        val parser = JsonParser(JsonParser.Builder())
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        parser.adapter(EndRidePhotoArgs::class.java).fromJson(j1_2.d(encodedArgs)) as EndRidePhotoArgs
    }

    /**
     * Photo files in step order: the element at position i belongs to step i + 1, as
     * selectPhotoIndex reads it.
     */
    val mutablePhotos = MutableStateFlow(emptyList<File>())
    val photosState = mutablePhotos.asStateFlow()

    /**
     * Drops the oldest pending action when the buffer is full, so senders never suspend;
     * receiveAsFlow hands each action to a single collector.
     */
    val photoActions = Channel<Any>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val photoActionsFlow = photoActions.receiveAsFlow()

    val locationResultCode = "locationOutDatedResultCode"

    /**
     * onStart launches a coroutine in the supplied context that collects photosState without
     * acting on the values.
     */
    override val stateHolder = StateHolder(
        scope = viewModelScope,
        initialState = ScanIdViewState(),
        onStart = { context: CoroutineContext ->
            CoroutineScope(context).launch { photosState.collect() }
        },
    )

    /**
     * currentStep is one-based and starts at 1; showDoneButton and the two loading flags are
     * toggled by the methods below.
     */
    data class ScanIdViewState(
        val image: File? = null,
        val currentStep: Int = 1,
        val showDoneButton: Boolean = false,
        val doneButtonLoading: Boolean = false,
        val isFlashOn: Boolean = false,
        val generalErrorMessage: String = "",
        val takePictureButtonLoading: Boolean = false,
        val dialog: Any? = null,
    ) : StateHolder.State

    fun selectPhotoIndex(index: Int) {
        val photos = mutablePhotos.value
        // With 2 photos, index 4 exceeds 2 + 1 and is ignored, while index 3 passes and opens the
        // next, still empty, step.
        if (index > photos.size + 1) {
            return
        }
        if (stateFlow.value.image == null) return
        updateState(null) {
            val endIndex = index - 1
            // Index 1 shows photos[0]; index 3 with two photos gives endIndex 2, which is not
            // below 2, so image is null.
            val image = if(endIndex < photos.size) photos[endIndex]  else null
            // The done button depends only on the photo count matching args.photoSteps.size, not
            // on which step is selected.
            val showButton = photos.size == args.photoSteps.size
            copy(image = image, currentStep = index, showDoneButton = showButton)
        }
    }

    companion object {
        @JvmStatic
        fun submitPhotoLocation(viewModel: EndRidePhotoViewModel) {
            // A snapshot of the current location; when it is null, latLng is null as well and both
            // go to endRideWithPhotos unchanged.
            val location = viewModel.locationObserver.location.value
            val latLng = location?.toLatLng()
            viewModel.actionLauncher.launch(
                viewModel.viewModelScope,
                onRequestLaunch = {
                    viewModel.repository.endRideWithPhotos(viewModel.photosState.value, latLng, location)
                },
                onRequestAccepted =  {
                    viewModel.navigator.navigateUp()
                },
                onRequestDenied =  {
                    viewModel.updateState(null) {
                        // A denied request only stops the spinner; the photos and the current step
                        // stay as they were.
                        copy(doneButtonLoading = false)
                    }
                },
            )
        }

        @JvmStatic
        fun showUseCurrentLocationAlert(viewModel: EndRidePhotoViewModel) {
            viewModel.navigator.navigate(
                locationMandatoryRoute(LocationMandatoryArgs("alert_use_end_current_location")))
            // Clears the done-button spinner after opening the location screen, so the button is
            // usable again on return.
            viewModel.updateState(null) { copy(doneButtonLoading = false) }
        }
    }
}
