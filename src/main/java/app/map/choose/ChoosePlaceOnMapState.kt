package app.map.choose

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.LocationObserver
import app.map.LocationState
import app.map.zone.RateRepository
import app.rider.nav.FlowCollector
import app.taxi.network.ApiService
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.AppNavigator
import tormevan.app.ui.screens.home.taxi.chooseonmap.TaxiChoosePlaceOnMapArgs
import tormevan.rider.data.taxi.Place

/**
 * Choosing a stop of the taxi route on the map (taxiChoosePlaceOnMapRoute): the place under the
 * map's centre is named by the service each time the camera stops, and confirmed.
 */
class ChoosePlaceOnMapState(
    val savedStateHandle: SavedStateHandle,
    val rateRepository: RateRepository,
    val locationObserver: LocationObserver,
    val flowCollector: FlowCollector,
    val api: ApiService,
    val navigator: AppNavigator,
) : ViewModel() {
    /** The map the screen drives, once the host has loaded it. */
    class MapHolder {
        val map = MutableStateFlow<LocationState?>(null)
    }

    val args: TaxiChoosePlaceOnMapArgs = savedStateHandle.get<String>("argumentPlaceholder")!!.let { json ->
        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(TaxiChoosePlaceOnMapArgs::class.java).fromJson(Uri.decode(json))!!
    }
    val mapHolder = MapHolder()
    private val placeState = MutableStateFlow(args.stops.getOrNull(args.index))
    val place = placeState.asStateFlow()
    private val searching = MutableStateFlow(false)
    val isSearching = searching.asStateFlow()
    val canConfirm = combine(placeState, searching) { place, searching -> place != null && !searching }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val chosen = Channel<Place>(Channel.CONFLATED)

    /** The place confirmed, once. */
    val selection = chosen.receiveAsFlow()

    /** Names the place at [at], where the camera stopped; a failed search leaves no place to confirm. */
    fun choosePlaceOnMapReverseGeocode(at: LatLng) {
        viewModelScope.launch {
            searching.value = true
            placeState.value = try {
                api.service.reverseGeocode(at.longitude, at.latitude).place
            } catch (error: retrofit2.HttpException) {
                null
            } catch (error: java.io.IOException) {
                null
            } finally {
                searching.value = false
            }
        }
    }

    /** With the map loaded and no place yet, the place under the map's centre is named. */
    fun onMapLoaded(map: LocationState?) {
        if (placeState.value == null) map?.map?.cameraPosition?.target?.let(::choosePlaceOnMapReverseGeocode)
    }

    fun onConfirm() {
        placeState.value?.let { chosen.trySend(it) }
    }
}
