/*
 * Exposes whether location is available, from the camera repository's status flow, in two forms.
 * One is a lazily started StateFlow of Booleans. The other is a view state that is filled once the
 * view state flow hands over a coroutine context. Each form collects the status flow on its own.
 */
package tormevan.core.ui.screens.locationmandatory

import androidx.lifecycle.viewModelScope
import camera.CameraRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import permission.PermissionChecker
import session.Session
import viewmodel.BaseViewModel
import viewmodel.ViewStateFlow
import viewmodel.ViewStateFlow.DialogState.Dialog

internal class LocationMandatoryViewModel(
    private val session: Session,
    private val permissionChecker: PermissionChecker,
    private val locationProvider: CameraRepository
) : BaseViewModel<LocationMandatoryViewModel.LocationMandatoryViewState>() {

    /**
     * Nothing subscribes until locationState.value is first read. It then reads false until the
     * first status arrives, and the upstream is kept alive 5000 ms after the last collector
     * leaves.
     */
    val locationState = lazy {
        locationProvider.statusFlow().map {
            it.isAvailable
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )
    }

    val locationAlertKey: String = "alert_use_current_location"

    // Starts observing location availability in the context handed over by the view state flow
    override val state: ViewStateFlow<LocationMandatoryViewState> = ViewStateFlow(
        viewModelScope,
        LocationMandatoryViewState(),
        { context ->
            CoroutineScope(context).launch { observeLocationAvailability() }
        }
    )

    /**
     * Suspends for as long as the status flow runs; each status replaces only isLocationAvailable,
     * so any dialog already in the state is kept.
     */
    private suspend fun observeLocationAvailability() {
        locationProvider.statusFlow().collectLatest { locationStatus ->
            state.value = state.value.copy(isLocationAvailable = locationStatus.isAvailable)
        }
    }

    /**
     * isLocationAvailable stays null until the first status arrives, so the screen can tell "not
     * known yet" from false.
     */
    data class LocationMandatoryViewState(
        val isLocationAvailable: Boolean? = null,
        val dialog: Dialog? = null
    ) : ViewStateFlow.DialogState
}
