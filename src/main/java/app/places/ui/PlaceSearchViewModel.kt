package app.places.ui

import androidx.compose.ui.text.input.TextFieldValue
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
import tormevan.rider.data.taxi.PlaceSuggestion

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
    /** A field of the route: its text and, once one is chosen, its place. */
    data class Waypoint(val text: String = "", val place: Place? = null)

    /** A route holds the pick-up and the destination, and at most [maxCount] places in all. */
    data class WaypointLimits(val maxCount: Int)

    val waypointLimits = WaypointLimits(5)

    private val waypointsState = MutableStateFlow(listOf(Waypoint(), Waypoint()))
    val waypoints = waypointsState.asStateFlow()
    val waypointCount = waypointsState.map { list -> list.size }.stateIn(viewModelScope, SharingStarted.Eagerly, 2)
    private val focusedIndex = MutableStateFlow(1)
    private val suggestionsState = MutableStateFlow<List<PlaceSuggestion>>(emptyList())
    val suggestions = suggestionsState.asStateFlow()
    private val isLoadingState = MutableStateFlow(false)
    val isLoading = isLoadingState.asStateFlow()
    private val isEditModeState = MutableStateFlow(false)
    val isEditMode = isEditModeState.asStateFlow()

    fun onWaypointFocused(index: Int) {
        focusedIndex.value = index
    }

    /** A typed text is searched once typing pauses; it drops the place chosen before. */
    fun onWaypointTextFieldValue(index: Int, value: TextFieldValue) {
        focusedIndex.value = index
        update(index) { Waypoint(value.text) }
    }

    /** Fills the focused field with the suggestion at [index]. */
    fun onSuggestionClick(index: Int) {
        val suggestion = suggestionsState.value.getOrNull(index) ?: return
        update(focusedIndex.value) { Waypoint(suggestion.name, suggestion.toPlace()) }
        suggestionsState.value = emptyList()
    }

    /** A stop goes in before the destination, while the route has room. */
    fun onAddWaypointClick() {
        val list = waypointsState.value
        if (list.size >= waypointLimits.maxCount) return
        waypointsState.value = list.subList(0, list.size - 1) + Waypoint() + list.last()
        focusedIndex.value = list.size - 1
    }

    /** A stop is removed; the pick-up and the destination stay (their text is cleared instead). */
    fun onRemoveWaypointClick(index: Int) {
        val list = waypointsState.value
        if (index == 0 || index == list.lastIndex) update(index) { Waypoint() }
        else waypointsState.value = list.filterIndexed { i, _ -> i != index }
    }

    /** Moves the place at [from] to [to] (a stop becomes the destination, say); the others keep their order. */
    fun onMoveWaypoint(from: Int, to: Int) {
        val list = waypointsState.value.toMutableList()
        if (from !in list.indices || to !in list.indices) return
        list.add(to, list.removeAt(from))
        waypointsState.value = list
    }

    fun enterWaypointEditMode() {
        isEditModeState.value = true
    }

    fun clearAllWaypoints() {
        waypointsState.value = listOf(Waypoint(), Waypoint())
        isEditModeState.value = false
        focusedIndex.value = 0
    }

    /** Puts the rider's place, named by the service, in an empty pick-up once the location is known. */
    suspend fun collectCreated() {
        val location = locationObserver.location.filterNotNull().first()
        if (waypointsState.value.first().place != null) return
        val place = api.service.reverseGeocode(location.longitude, location.latitude).place ?: return
        if (waypointsState.value.first().place == null) update(0) { Waypoint(place.name, place) }
    }

    /** Searches the focused field's text, nearest the rider first, once typing pauses for 300 ms. */
    @OptIn(FlowPreview::class)
    suspend fun collectResumed() {
        waypointsState.map { it.getOrNull(focusedIndex.value) }.debounce(300).collectLatest { field ->
            val text = field?.text?.trim().orEmpty()
            if (field?.place != null || text.length < 3) {
                suggestionsState.value = emptyList()
                return@collectLatest
            }
            val at = locationObserver.location.value
            isLoadingState.value = true
            try {
                suggestionsState.value = api.service.fetchPlaceSuggestions(text, at?.longitude ?: 0.0, at?.latitude ?: 0.0).suggestions
            } catch (error: retrofit2.HttpException) {
                suggestionsState.value = emptyList()
            } finally {
                isLoadingState.value = false
            }
        }
    }

    private fun update(index: Int, change: (Waypoint) -> Waypoint) {
        waypointsState.value = waypointsState.value.mapIndexed { i, waypoint -> if (i == index) change(waypoint) else waypoint }
    }

    companion object {
        /** Read by the container to load the class before it builds one (as R8 left it); the class delegates no property. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
