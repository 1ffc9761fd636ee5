/*
 * Holds the home screen's one-shot navigation event stream and a drawer-open flag, and tracks the
 * jobs for a drawer refresh and a screen observer. On creation it waits for the first non-null
 * rider state and logs an analytics event based on verification status. Opening the drawer
 * restarts a rider refresh and emits a navigation event, while restartObserver replaces the
 * running observer job in a scope the caller supplies.
 */
package tormevan.app.ui.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gu.RiderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ez.AccountRepository
import qu.TripTracker
import qv.HomeObserver
import tormevan.app.location.RiderLocationObserver
import rt.AnalyticsTracker
import sy.NavigationController
import tt.ApiClient
import tt.RouteSource
import tt.SessionStore
import ut.ZoneRepository

class HomeViewModel(
    private val authRepository: ApiClient,
    private val settingsSource: NavigationController,
    private val mapController: ZoneRepository,
    private val riderRepository: RiderRepository,
    private val vehicleSource: SessionStore,
    private val tripTracker: TripTracker,
    private val notificationSource: AccountRepository,
    private val routeSource: RouteSource,
    private val analyticsTracker: AnalyticsTracker,
    private val locationObserver: RiderLocationObserver
) : ViewModel() {

    /**
     * With no replay and one buffer slot that drops the oldest value, tryEmit never fails, so a
     * burst of taps leaves at most one pending event and collectors that subscribe later receive
     * none.
     */
    private val navigationEvents = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
    )
    val navigationEventFlow = navigationEvents.asSharedFlow()

    private val drawerOpen = MutableStateFlow(false)
    val drawerOpenFlow = drawerOpen.asStateFlow()

    private var drawerJob: Job? = null
    private var observerJob: Job? = null

    init {
        viewModelScope.launch {
            // Suspends until the repository holds a rider, so exactly one of the two events is
            // tracked per instance.
            val user = riderRepository.state.filterNotNull().first()
            if (user.isVerified) {
                analyticsTracker.track("MAP_VIEW_LOADED_AS_VERIFIED_USER")
            } else {
                analyticsTracker.track("MAP_VIEW_LOADED_AS_UNVERIFIED_USER")
            }
        }
    }

    // Cancels the previous observer and starts a new one in the given scope
    fun restartObserver(scope: CoroutineScope) {
        observerJob?.cancel()
        observerJob = scope.launch(block = HomeObserver(this, scope, null))
    }

    fun openNavigationDrawer() {
        // Cancelling first keeps at most one refresh running, and the navigation event below is
        // sent without waiting for the refresh to finish.
        drawerJob?.cancel()
        drawerJob = viewModelScope.launch {
            try {
                riderRepository.refresh()
            } catch (e: Exception) {
                // Errors are ignored here
            }
        }
        navigationEvents.tryEmit(Unit)
    }
}
