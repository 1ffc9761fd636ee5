/*
 * Exposes a loading flag and two navigation actions for the Google Play ride-rating dialog, both
 * passed to the navigation controller: one opens the dialog's route in place of the current
 * screen, the other goes back.
 */
package tormevan.app.ui.screens.rateridegoogleplay

import androidx.lifecycle.ViewModel
import api.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation.NavigationAction
import navigation.NavigationController
import zones.ZoneRepository

class RateRideGooglePlayViewModel(
    private val authRepository: ApiClient,
    private val navigationController: NavigationController,
    private val zoneRepository: ZoneRepository
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * The request sets replaceCurrent, so the rating route takes the current entry's place rather
     * than stacking on top of it.
     */
    fun navigateToRateRide() {
        navigationController.navigate(
            NavigationAction.Request(
                route = "rateRideGooglePlayRoute",
                replaceCurrent = true
            )
        )
    }

    /** Closes the dialog. */
    fun close() = navigationController.navigateUp()
}
