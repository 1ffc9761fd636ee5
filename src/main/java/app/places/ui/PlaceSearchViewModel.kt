package app.places.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.controller.ApplicationContext
import app.location.LocationObserver
import app.rider.nav.FlowCollector
import app.taxi.network.ApiService
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import navigation.AppNavigator
import tormevan.rider.data.taxi.Place
import app.ride.taxi.RideViewModel
import localization.Localization
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs

/**
 * Where to go (taxiWhereToGoRoute): the pick-up, the stops and the destination, each typed into a
 * field whose text is searched among the service's places (nearest the rider first), and reordered.
 * The pick-up starts at the rider's place ([collectCreated]); the search runs while the screen is
 * resumed ([collectResumed]).
 */
class PlaceSearchViewModel(
    val savedStateHandle: SavedStateHandle,
    val appContext: ApplicationContext,
    val navigator: AppNavigator,
    val api: ApiService,
    val flowCollector: FlowCollector,
    val locationObserver: LocationObserver,
) : ViewModel() {
    /** A place found for the focused field: its name and the place. */
    data class Waypoint(val text: String = "", val place: Place? = null)

    /** A route holds the pick-up and the destination, and at most [maxCount] places in all. */
    data class WaypointLimits(val maxCount: Int)

    val waypointLimits = WaypointLimits(5)
    val localization = Localization()

    /** The route's fields, pick-up first and destination last; [waypointStates] shows them to the screen. */
    private val fieldsState = MutableStateFlow(listOf(WaypointUiState(), WaypointUiState()))
    val waypointStates: SnapshotStateList<WaypointUiState> = mutableStateListOf(*fieldsState.value.toTypedArray())
    val waypointCount = fieldsState.map { list -> list.size }.stateIn(viewModelScope, SharingStarted.Eagerly, 2)
    private val focusedIndex = MutableStateFlow(1)
    /** The places found for the focused field's text. */
    private val suggestionsState = MutableStateFlow<List<Waypoint>>(emptyList())
    val waypoints = suggestionsState.asStateFlow()
    private val isLoadingState = MutableStateFlow(false)
    val isLoading = isLoadingState.asStateFlow()
    private val isEditModeState = MutableStateFlow(false)
    val isEditMode = isEditModeState.asStateFlow()

    fun onWaypointFocused(index: Int) {
        focusedIndex.value = index
    }

    /** A typed text is searched once typing pauses; a changed text drops the place chosen before. */
    fun onWaypointTextFieldValue(index: Int, value: TextFieldValue) {
        focusedIndex.value = index
        update(index) { field -> if (field.text.text == value.text) field.copy(text = value) else WaypointUiState(value) }
    }

    /**
     * Fills the focused field with the place found at [index]. Once every field has its place, the
     * route goes to [ride] as its ride request, and the screen is left.
     */
    fun onSuggestionClick(index: Int, ride: RideViewModel) {
        val found = suggestionsState.value.getOrNull(index) ?: return
        update(focusedIndex.value) { WaypointUiState(TextFieldValue(found.text), found.place) }
        suggestionsState.value = emptyList()
        val places = fieldsState.value.map { it.place ?: return }
        ride._requestRideSource.trySend(TaxiRequestRideArgs(places))
        navigator.navigateUp()
    }

    /** A stop goes in before the destination, while the route has room. */
    fun onAddWaypointClick() {
        val list = fieldsState.value
        if (list.size >= waypointLimits.maxCount) return
        show(list.subList(0, list.size - 1) + WaypointUiState() + list.last())
        focusedIndex.value = list.size - 1
    }

    /** A stop is removed; the pick-up and the destination stay (their text is cleared instead). */
    fun onRemoveWaypointClick(index: Int) {
        val list = fieldsState.value
        if (index == 0 || index == list.lastIndex) update(index) { WaypointUiState() }
        else show(list.filterIndexed { i, _ -> i != index })
    }

    /** Moves the place at [from] to [to] (a stop becomes the destination, say); the others keep their order. */
    fun onMoveWaypoint(from: Int, to: Int) {
        val list = fieldsState.value.toMutableList()
        if (from !in list.indices || to !in list.indices) return
        list.add(to, list.removeAt(from))
        show(list)
    }

    fun enterWaypointEditMode() {
        isEditModeState.value = true
    }

    fun clearAllWaypoints() {
        show(listOf(WaypointUiState(), WaypointUiState()))
        isEditModeState.value = false
        focusedIndex.value = 0
    }

    /** Puts the rider's place, named by the service, in an empty pick-up once the location is known. */
    suspend fun collectCreated() {
        val location = locationObserver.location.filterNotNull().first()
        if (fieldsState.value.first().place != null) return
        val place = try {
            api.service.reverseGeocode(location.longitude, location.latitude).place
        } catch (error: java.io.IOException) {
            null
        } catch (error: retrofit2.HttpException) {
            null
        } ?: return
        if (fieldsState.value.first().place == null) update(0) { WaypointUiState(TextFieldValue(place.name), place) }
    }

    /** Searches the focused field's text, nearest the rider first, once typing pauses for 300 ms. */
    @OptIn(FlowPreview::class)
    suspend fun collectResumed() {
        fieldsState.map { it.getOrNull(focusedIndex.value) }.debounce(300).collectLatest { field ->
            val text = field?.text?.text?.trim().orEmpty()
            if (field?.place != null || text.length < 3) {
                suggestionsState.value = emptyList()
                return@collectLatest
            }
            val at = locationObserver.location.value
            isLoadingState.value = true
            try {
                suggestionsState.value = api.service.fetchPlaceSuggestions(text, at?.longitude ?: 0.0, at?.latitude ?: 0.0).suggestions
                    .map { Waypoint(it.name, it.toPlace()) }
            } catch (error: retrofit2.HttpException) {
                suggestionsState.value = emptyList()
            } catch (error: java.io.IOException) {
                suggestionsState.value = emptyList()
            } finally {
                isLoadingState.value = false
            }
        }
    }

    private fun update(index: Int, change: (WaypointUiState) -> WaypointUiState) {
        show(fieldsState.value.mapIndexed { i, field -> if (i == index) change(field) else field })
    }

    private fun show(fields: List<WaypointUiState>) {
        fieldsState.value = fields
        waypointStates.clear()
        waypointStates.addAll(fields)
    }

    /** On entering the screen, the destination is the field typed into. */
    fun startObserving() {
        focusedIndex.value = fieldsState.value.lastIndex
    }

    /** The pick-up starts at the rider's place while [lifecycle] is created. */
    suspend fun observeLifecycle(lifecycle: Lifecycle) = lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { collectCreated() }

    /** Searches the focused field's text while [lifecycle] is resumed. */
    suspend fun observeResumed(lifecycle: Lifecycle) = lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { collectResumed() }

    companion object {
        /** Read by the container to load the class before it builds one (as R8 left it); the class delegates no property. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
