/*
 * Lets the rider answer a location rationale screen. Both handlers send a navigation command for
 * this screen's route with popUpToInclusive set, carrying an Allow or Deny result under one result
 * key. locationState mirrors location availability from the camera repository.
 */
package tormevan.core.ui.screens.locationrationale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import camera.CameraRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import navigation.NavigationController
import navigation.NavigationEvent
import session.Session

internal class LocationRationaleViewModel(
    private val session: Session,
    private val locationProvider: CameraRepository,
    private val navigator: NavigationController
) : ViewModel() {

    /**
     * Lazy: the StateFlow is built on the first .value read, starts at false, and stops collecting
     * 5000 ms after its last subscriber leaves.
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

    fun onAllowClicked() {
        navigator.navigate(
            NavigationEvent.NavigationCommand(
                destination = "locationRationaleRoute",
                popUpToInclusive = true,
                result = NavigationEvent.NavigationResult(LocationRationaleResults.Allow, "locationRationaleNavigationResult", null)
            )
        )
    }

    /**
     * Same command as onAllowClicked except for the Deny result, so whoever reads the result key
     * can tell the two answers apart.
     */
    fun onDenyClicked() {
        navigator.navigate(
            NavigationEvent.NavigationCommand(
                destination = "locationRationaleRoute",
                popUpToInclusive = true,
                result = NavigationEvent.NavigationResult(LocationRationaleResults.Deny, "locationRationaleNavigationResult", null)
            )
        )
    }
}
