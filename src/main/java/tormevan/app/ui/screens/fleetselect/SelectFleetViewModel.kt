/*
 * Shows the rider's fleets and lets them switch fleet, keeping all screen data in one
 * SelectFleetViewState held by a StateStore. The store's start lambda launches loadFleets, which
 * fills the list and marked id or puts the error message in dialog; onItemClick selects a fleet
 * and updates the marked id the same way.
 */
package tormevan.app.ui.screens.fleetselect

import api.ApiClient
import com.onesignal.z3_2
import coroutinescopes.CoroutineScopes
import coroutinescopes.Launcher
import fleets.FleetUseCase
import lifecyclescope.ViewModelScopes
import tormevan.app.data.user.Fleet
import uibase.StateStore
import uibase.StatefulViewModel
import zones.ZoneRepository

class SelectFleetViewModel(val fleetSource: ZoneRepository, val fleetUseCase: FleetUseCase, val userRepository: ApiClient) : StatefulViewModel<SelectFleetViewModel.SelectFleetViewState>() {

    /**
     * isLoading stays true until the first load ends; userFleetId -1 means none is marked, and
     * dialog holds an error message or null.
     */
    data class SelectFleetViewState (
        val title: String = "",
        val isLoading: Boolean = true,
        val fleets: List<Fleet> = emptyList(),
        val userFleetId: Int = -1,
        val dialog: Any? = null
    ) : StateStore.ViewState

    init {
        z3_2.e("fleet")
    }

    override val state = StateStore(
        ViewModelScopes.scopeOf(this),
        SelectFleetViewState(),
        { context ->
            Launcher.launch(CoroutineScopes.fromContext(context)) { loadFleets() }
        }
    )

    /** Reads the rider's fleets; the one in use is marked. */
    private suspend fun loadFleets() {
        try {
            val response = fleetUseCase.loadFleets()
            state.update {
                // A null selectedFleetId maps to -1, the same value as the default.
                it.copy(isLoading = false, fleets = response.fleets, userFleetId = response.selectedFleetId ?: -1)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled scope stops the coroutine instead of showing
            // a dialog.
            if (e is kotlinx.coroutines.CancellationException) throw e
            state.update { it.copy(isLoading = false, dialog = e.message) }
        }
    }

    /** Makes [fleet] the one the rider rides with. */
    fun onItemClick(fleet: Fleet) {
        Launcher.launch(ViewModelScopes.scopeOf(this)) {
            try {
                val selected = fleetUseCase.selectFleet(fleet.id)
                // The marked id comes from the fleet the call returns, not from the clicked one.
                state.update { it.copy(userFleetId = selected.id) }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                state.update { it.copy(dialog = e.message) }
            }
        }
    }
}
