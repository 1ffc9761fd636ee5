/*
 * Holds the taxi screen's state and drives a vehicle fetch whose request body comes from the
 * device's last location or, lacking one, the first non-null destination. Fetch results are mapped
 * into statusState, which is shared while observed. A buffered channel carries PhotoUiState
 * requests to the collector of requestFlow.
 */
package app.taxi.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.IoDispatcher
import app.map.zone.RateRepository
import app.location.LocationObserver
import app.payment2.FetchResultMapper
import app.payment2.LocationConverter
import app.taxi.network.RentalRepository
import app.rider.dialog.AppNavigator
import app.rider.nav.FlowCollector
import app.taxi.network.FetchScheduledRidesContinuation
import app.taxi.network.FetchVehiclesContinuation
import app.fetch.Fetcher
import com.google.android.gms.maps.model.LatLng
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.timeout
import tormevan.rider.data.taxi.TaxiVehiclesBody

@OptIn(FlowPreview::class)
class TaxiViewModel(
    val taxiRepository: RateRepository,
    val locationProvider: LocationObserver,
    val apiClient: RentalRepository,
    val navigator: FlowCollector,
    val dialogSink: AppNavigator,
) : ViewModel() {
    /**
     * Buffered, so senders usually do not suspend; receiveAsFlow hands each element to just one
     * collector.
     */
    val requestChannel = Channel<PhotoUiState>(Channel.BUFFERED)
    val requestFlow = requestChannel.receiveAsFlow()
    val isLoading = MutableStateFlow(false)
    val destination = MutableStateFlow<LatLng?>(null)
    val selectedLatLng = MutableStateFlow<LatLng?>(null)
    /**
     * Waits for location only if none is known or location is disabled; falling back to
     * destination may suspend until one is set.
     */
    private val fetchVehicleLocation: suspend () -> TaxiVehiclesBody = {
        var currentLocation = locationProvider.lastLocationFlow.value
        if (currentLocation == null || !locationProvider.locationEnabledFlow.value) {
            // Gives the location provider up to two seconds before reading the location again.
            locationProvider.locationEnabledFlow
                .filter { it }
                .timeout(2.toDuration(DurationUnit.SECONDS))
                .catch { }
                .firstOrNull()
            // May still be null: catch turns the timeout into an empty completion, so firstOrNull
            // returns null after two seconds.
            currentLocation = locationProvider.lastLocationFlow.value
        }

        val latLng = currentLocation?.let { LocationConverter.toLatLng(it) }
        selectedLatLng.value = null
        val latLngToUse: LatLng =
            latLng ?: destination.filterNotNull().first().also {
                // Non-null only when the destination was used, since it is cleared just before.
                selectedLatLng.value = it
            }

        // Longitude is passed first.
        TaxiVehiclesBody(latLngToUse.longitude, latLngToUse.latitude)
    }
    val statusFlow =
        Fetcher(
            taskBuilder =
                FetchVehiclesContinuation(
                    repository = apiClient,
                    bodyProvider = fetchVehicleLocation,
                ),
            dispatcher = IoDispatcher,
            onSuccess =
                FetchScheduledRidesContinuation(
                    repository = apiClient,
                ),
        )
    /**
     * Starts as null; WhileSubscribed(5_000) keeps the upstream running five seconds after the
     * last collector leaves, so short gaps do not restart the upstream.
     */
    val statusState =
        FetchResultMapper.toStatusFlow(statusFlow.fetchFlow)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                null,
            )

    init {
        // Assigned in init because the hook takes statusFlow itself, which exists only after its
        // initializer runs.
        statusFlow.onSuccessHook =
            TaxiEtaContinuation(
                statusFlow, null,
            ) as suspend (Any?) -> Any?
    }
}
