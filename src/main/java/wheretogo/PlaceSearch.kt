package wheretogo

import android.util.Log
import kotlin.coroutines.Continuation
import textinput.TextInputValue
import tormevan.app.ui.screens.taxiwheretogo.TaxiWhereToGoViewModel
import tormevan.rider.data.taxi.PlaceSuggestion

/** The text field of one waypoint of the route (pick-up, stops, destination). */
data class WaypointInput(val text: TextInputValue)

/** A place search begins: the screen shows that it is searching. */
class PlaceSearchStart(val viewModel: TaxiWhereToGoViewModel, @Suppress("unused") val continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.isSearching.value = true
    }
}

/**
 * Asks the taxi service for the places that [query] matches, nearest the rider first (the
 * rider's position, else the pick-up's).
 */
class PlaceSearchCall(
    val viewModel: TaxiWhereToGoViewModel,
    val query: String,
    @Suppress("unused") val continuation: Continuation<*>?,
) : suspend () -> List<PlaceSuggestion> {
    override suspend fun invoke(): List<PlaceSuggestion> {
        val here = viewModel.locationObserver.location.value
        val pickUp = viewModel._waypoints.firstOrNull()
        val latitude = here?.latitude ?: pickUp?.latitude ?: 0.0
        val longitude = here?.longitude ?: pickUp?.longitude ?: 0.0
        return viewModel.taxiRepository.service.fetchPlaceSuggestions(query, longitude, latitude).suggestions
    }
}

/** The places found for [query] are shown and kept for the same text. */
class PlaceSearchSuccess(
    val viewModel: TaxiWhereToGoViewModel,
    val query: String,
    @Suppress("unused") val continuation: Continuation<*>?,
) : suspend (List<PlaceSuggestion>) -> Unit {
    override suspend fun invoke(suggestions: List<PlaceSuggestion>) {
        viewModel.lastResult = query to suggestions
        viewModel.suggestionsState.value = suggestions
        viewModel.suggestionCountFlow.value = suggestions.size
    }
}

/** The search is over; a query typed meanwhile is searched next. */
class PlaceSearchEnd(val viewModel: TaxiWhereToGoViewModel, @Suppress("unused") val continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.isSearching.value = false
        val next = viewModel.pendingQuery ?: return
        viewModel.pendingQuery = null
        viewModel.suggestionJob = null
        Log.d("PlaceSearch", "searching the query typed meanwhile")
        viewModel.searchPlaces(next)
    }
}
