/*
 * Decodes its arguments from the saved state when constructed, then holds the list of photo URIs
 * and a tagged view-state handler for the end-ride photo flow. Capturing reads the last known
 * location and hands a request to the launcher, which has separate success and error callbacks.
 * Selecting a photo and showing the location-required prompt both go through updateState.
 * selectPhoto does nothing until the view state's content is set, and it is not set at start.
 */
package app.ride.ui

import android.location.Location
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.callbacks.LocationRequestCallback
import app.payment2.LocationConverter
import app.location.LocationObserver
import app.media.TaggedHandler
import app.ride.BaseViewModel
import app.home.LocationMandatoryRoute
import app.rider.nav.FlowCollector
import app.state.StateTransform
import app.ui.compose.AddressService
import app.ui.compose.ArgumentDecoder
import app.ui.compose.DecoderConfig
import app.ui.compose.ImageStore
import app.ui.compose.NavigationController
import com.google.android.gms.maps.model.LatLng
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.app.ui.screens.endridephoto.EndRidePhotoArgs
import tormevan.app.ui.screens.locationmandatory.LocationMandatoryArgs

class EndRidePhotoViewModel(
    savedStateHandle: SavedStateHandle,
    private val navigator: NavigationController,
    private val locationRepository: LocationObserver,
    private val launcher: FlowCollector,
    private val photoRepository: AddressService,
    private val imageStore: ImageStore
) : BaseViewModel() {

    /**
     * Assigned once in init. Construction fails with a Throwable when the key is absent, and the
     * cast fails if the decoder returns another type.
     */
    private val args: EndRidePhotoArgs

    init {
        // Screen arguments arrive URL-encoded in the saved state
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        args = ArgumentDecoder(DecoderConfig(0))
            .forType(EndRidePhotoArgs::class.java)
            .decode(URLDecoder.decode(encodedArgs, "utf-8")) as EndRidePhotoArgs
    }

    val photosState = MutableStateFlow<List<Uri>>(emptyList())
    val photosStateWrapper = photosState.asStateFlow()

    val outdatedResultCodeKey = "locationOutDatedResultCode"

    /**
     * Starts with null content, so selectPhoto returns early until a state update fills it.
     * getViewState exposes this same handler.
     */
    private val viewState = TaggedHandler(
        viewModelScope,
        PhotoUiState(null, 1, false, false, false),
        PhotoStateCallback(this, 0)
    )

    fun captureWithCurrentLocation() {
        // Both the raw Location and its LatLng go to the request block. With no last location both
        // are null and the request still runs.
        val location: Location? = locationRepository.lastLocationFlow.value
        val latLng: LatLng? = if (location != null) LocationConverter.toLatLng(location) else null
        launcher.execute(
            viewModelScope,
            request = CaptureLocationBlock(this, latLng, location, null),
            onSuccess = CaptureResultBlock(this, null),
            onError = LocationRequestCallback(11, this)
        )
    }

    fun showLocationRequiredDialog() {
        router.navigate(LocationMandatoryRoute.create(LocationMandatoryArgs("alert_use_end_current_location")))
        updateState(StateTransform(28))
    }

    override fun getViewState(): TaggedHandler = viewState

    fun selectPhoto(photoPosition: Int) {
        val photoList = photosState.value
        // Returns early when the position is more than one past the list size or no content is
        // loaded. Otherwise the block gets photoPosition - 1 along with the raw position and the
        // current list.
        if (photoPosition > photoList.size + 1 || viewState.second.value.content == null) return

        updateState(SelectPhotoBlock(photoPosition - 1, photoList, this, photoPosition))
    }
}
