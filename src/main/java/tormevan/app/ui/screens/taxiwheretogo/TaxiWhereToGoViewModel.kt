/*
 * Backs the taxi destination screen. It keeps two waypoints in the saved state handle and mirrors
 * them into editable text inputs. Typed text goes through getPlaceSuggestions, which trims it,
 * skips short queries, reuses lastResult and waits 300 ms before searchPlaces starts a request
 * through the account repository. openWhereToGo stops pending searches and hands the waypoints to
 * a route launcher.
 */
package tormevan.app.ui.screens.taxiwheretogo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import state.FlowBuilders

import textinput.TextInputValue

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import viewmodel.ViewModelScopes

import account.AccountRepository

import taxi.TaxiRepository

import com.squareup.moshi.Moshi as JsonMapper; import json.JsonMapper

import coroutines.Delays
import coroutines.LaunchedTask
import coroutines.Launcher

import stateflow.StateFlows

import savedstate.SavedStateDelegates

import snapshot.StateList

import textrange.TextRanges

import wheretogo.PlaceSearchCall
import wheretogo.PlaceSearchEnd
import wheretogo.PlaceSearchStart
import wheretogo.PlaceSearchSuccess
import wheretogo.WaypointInput

import tormevan.app.data.taxi.Place
import tormevan.app.data.taxi.PlaceSuggestion
import tormevan.app.location.RiderLocationObserver
import tormevan.app.ui.screens.home.taxi.TaxiRouteLauncher

import navigation.NavigationCommand
import navigation.NavigationController

import flowops.readOnly

import api.ApiClient

class TaxiWhereToGoViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: ApiClient,
    val navigator: NavigationController,
    val taxiRepository: TaxiRepository,
    val interactor: AccountRepository,
    val locationObserver: RiderLocationObserver,
) : ViewModel() {

    val args: TaxiWhereToGoArgs = run {
        val d = savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set")
        j1_2.d(d).let { json ->
            JsonMapper(JsonMapper.Builder()).adapter(TaxiWhereToGoArgs::class.java).fromJson(json)!!
        }
    }

    /**
     * A blank place at zero coordinates, used to fill both initial waypoint slots.
     */
    val origin = Place(name = "", latitude = 0.0, longitude = 0.0, address = "")

    // Kept in the saved state handle; starts as two empty places.
    var _waypoints: List<Place> by SavedStateDelegates.delegate(savedStateHandle) {
        FlowBuilders.stateOf(listOf(origin, origin))
    }

    /**
     * Declared after _waypoints because it reads them during construction. Each input starts with
     * its cursor at the end of the name, so "Airport" gets the range (7, 7).
     */
    val suggestionItems = StateList<WaypointInput>().apply {
        addAll(_waypoints.map {
            val count = it.name.length
            WaypointInput(TextInputValue(it.name, TextRanges.of(count, count)))
        })
    }
    val suggestionCountFlow = StateFlows.mutable(0)
    val suggestionCountState = suggestionCountFlow.readOnly()

    val suggestionsState = StateFlows.mutable<List<PlaceSuggestion>>(
        emptyList()
    )

    val isSearching = StateFlows.mutable(false)
    val isPanelOpen = StateFlows.mutable(false)

    var suggestionJob: LaunchedTask? = null
    var debounceJob: LaunchedTask? = null
    var pendingQuery: String? = null
    /**
     * Holds a query paired with its suggestion list, so a matching trimmed query is answered from
     * here without a new search.
     */
    var lastResult: Pair<String, List<PlaceSuggestion>>? = null

    fun searchPlaces(query: String) {
        // Only one search request runs at a time, so a query that arrives mid-search is stored in
        // pendingQuery instead of starting a second request.
        if (suggestionJob?.isActive() == true) {
            // A search is still running; remember the latest query.
            isSearching.value = true
            pendingQuery = query
        } else {
            // The returned task is kept, which is what lets the check above see a running search.
            suggestionJob = interactor.request(
                ViewModelScopes.of(this),
                PlaceSearchStart(this, null),
                PlaceSearchCall(this, query, null),
                PlaceSearchSuccess(this, query, null),
                PlaceSearchEnd(this, null),
            )
        }
    }

    fun getPlaceSuggestions(queryWithSpaces: String) {
        // Cancelling the previous delay means only a query left unchanged for 300 ms reaches
        // searchPlaces.
        debounceJob?.cancel(null)
        // Only trailing whitespace is removed, so "cafe  " becomes "cafe" while leading spaces
        // stay and count toward the length.
        val query = queryWithSpaces.trimEnd { it.isWhitespace() }
        // Queries under three characters, such as "ab", clear the list and stop the spinner
        // instead of searching.
        if (query.length < 3) {
            suggestionsState.value = emptyList()
            isSearching.value = false
            return
        }

        val cached = lastResult
        if (cached != null && query == cached.first) {
            isSearching.value = false
            suggestionsState.value = cached.second
            return
        }

        suggestionsState.value = emptyList()
        // Debounce typing before starting a search.
        debounceJob = Launcher.launch(ViewModelScopes.of(this)) {
            Delays.delay(300L)
            searchPlaces(query)
        }
    }

    fun openWhereToGo(launcher: TaxiRouteLauncher) {
        // Both jobs are stopped first so a late search cannot change the suggestions while the
        // route panel is open.
        suggestionJob?.cancel(null)
        debounceJob?.cancel(null)
        isSearching.value = false
        isPanelOpen.value = true
        launcher.launch(
            scope = ViewModelScopes.of(this),
            initialWaypoints = _waypoints,
            onPlaceSelect = {
                navigator.savedStateFor("taxiWhereToGoRoute/{argumentPlaceholder}").put(true, "slideHorizontallyKey")
                navigator.navigate(
                    NavigationCommand.PopUpTo("taxiWhereToGoRoute/{argumentPlaceholder}", true, singleTop = true)
                )
            },
            onPanelClose = { isPanelOpen.value = false },
        )
    }
}
