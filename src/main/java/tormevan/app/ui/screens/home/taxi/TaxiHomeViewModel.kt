/*
 * Drives the taxi home screen by keeping one ride Fetcher in a MutableStateFlow, replacing it
 * whenever the tracked ride changes, and combining its results with the loading flag and the
 * states of RideActions, RideMapController and RideStateHolder into one TaxiHomeUiState. Each ride
 * result also triggers side effects: banners, scheduling the next refresh, popping scheduled and
 * calendar routes, storing a requested ride, and opening the rate screen. createRideFetcher writes
 * trackedRideId and routePoints, which the combined state, updateMapBounds and later fetchers
 * read. Camera moves go out on a conflated channel and one-off navigation events on a buffered
 * one. The nav-result and user-change listeners only run while homeUiState is collected.
 */
package tormevan.app.ui.screens.home.taxi

import account.AccountRepository
import android.app.PendingIntent
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.onesignal.z3_2
import com.squareup.moshi.Moshi
import dialogs.apiErrorDialogCommand
import fetch.Fetcher
import flowutil.onlyData
import geo.toLatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mapview.CameraUpdate
import mapview.RideBanner
import navigation.NavCommand
import navigation.NavigationController
import profile.ZoneRepository
import rateride.rateRideCommand
import rateride.rateRideNavOptions
import results.NavResult
import tormevan.app.data.taxi.TaxiGetStatusResponseError
import tormevan.app.data.taxi.TaxiGetStatusResponseSuccess
import tormevan.app.data.taxi.TaxiOperationalZone
import tormevan.app.data.taxi.TaxiRideResponseError
import tormevan.app.data.taxi.TaxiRideResponseSuccess
import tormevan.app.data.taxi.TaxiRideStatus
import tormevan.app.location.RiderLocationObserver
import tormevan.app.ui.screens.rateride.RateRideArgs
import tormevan.app.ui.screens.taxiwheretogo.TaxiWhereToGoArgs
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.ApiErrorDialogArgs
import routes.routeCommand
import savedstate.collectNavResult
import session.ApiClient
import session.SessionStore
import taxiapi.RideRepositoryApi
import taxiapi.TaxiRideResult
import wheretogo.whereToGoNavOptions
import kotlin.coroutines.coroutineContext

/**
 * flatMapLatest is experimental API in kotlinx.coroutines, so the opt-in is needed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TaxiHomeViewModel(
    private val repository: ApiClient,
    private val zoneRepository: ZoneRepository,
    private val observer: RiderLocationObserver,
    private val navigator: NavigationController,
    private val taxiApi: RideRepositoryApi,
    private val accountRepository: AccountRepository,
    private val rideActions: RideActions,
    private val rideMapController: RideMapController,
    private val rideStateHolder: RideStateHolder,
    private val settingsSource: SessionStore,
) : ViewModel() {

    /**
     * The ride id the current fetcher was built for. It is compared at the in-progress check so a
     * new fetcher is built only when the id changes, not on every poll.
     */
    private var trackedRideId: Int? = null
    /**
     * The user key seen by the last successful fetch. It stays null until a ride loads, so a user
     * change before that does not trigger a refresh.
     */
    private var rideUserKey: String? = null
    /**
     * The route is kept across fetchers. While it is null, createRideFetcher asks the API to
     * include the route. It is cleared only when a fetcher with no id is created.
     */
    private var routePoints: List<LatLng>? = null
    /**
     * Each onHomeAction cancels this job, so only the latest status request can deliver its
     * result.
     */
    private var statusJob: Job? = null

    /**
     * This must stay below the four fields above. createRideFetcher writes trackedRideId and
     * routePoints, and an initializer declared later would overwrite those writes.
     */
    private val rideFetcher = MutableStateFlow(createRideFetcher(null))

    private val _rideMessage = MutableStateFlow<String?>(null)
    val rideMessage: StateFlow<String?> = _rideMessage.asStateFlow()

    /**
     * This is true only while a WHERE_TO status request runs. It reaches the UI through
     * Idle(loading).
     */
    private val statusLoading = MutableStateFlow(false)

    private val _rideBanner = MutableStateFlow<RideBanner?>(null)
    val rideBanner: StateFlow<RideBanner?> = _rideBanner.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the upstream alive for 5 s after the last collector leaves. The
     * list stays empty until the first data arrives.
     */
    val operationalZones: StateFlow<List<TaxiOperationalZone>> = onlyData(taxiApi.zones().results)
        .map { it.zones }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * flatMapLatest stops collecting a replaced fetcher, so results from an old ride id no longer
     * reach the state or its side effects.
     */
    val homeUiState: StateFlow<TaxiHomeUiState> = combine(
        rideFetcher.flatMapLatest { fetcher ->
            onlyData(fetcher.results).onEach { result ->
                if (result is TaxiRideResponseSuccess) {
                    // The pending banner wins over text. When the result has neither, the banner
                    // is cleared to null.
                    _rideBanner.value = if (result.showPendingBanner) {
                        RideBanner.Pending
                    } else {
                        result.bannerText?.let { RideBanner.Text(it) }
                    }
                    // Time left until the server asks for the next refresh, never negative
                    val refreshDelay = result.refreshInSeconds?.let {
                        // If refreshInSeconds is 30 and the result was received 12 000 ms ago, the
                        // delay is 30 000 − 12 000 = 18 000 ms. If it was received 40 000 ms ago,
                        // −10 000 becomes 0.
                        val remaining = it * 1000 - (SystemClock.elapsedRealtime() - result.receivedAt)
                        if (remaining < 0L) 0L else remaining
                    }
                    if (refreshDelay != null) {
                        // The value is an absolute deadline on the elapsedRealtime clock, the same
                        // clock as receivedAt.
                        fetcher.refreshAt.trySend(SystemClock.elapsedRealtime() + refreshDelay)
                    }
                    val ride = result.ride
                    if (ride != null) {
                        // Any result carrying a ride removes both routes, inclusive, from the back
                        // stack.
                        navigator.navigate(NavCommand.PopBackStack("taxiScheduledRidesRoute", true))
                        navigator.navigate(NavCommand.PopBackStack("taxiCalendarRoute/{argumentPlaceholder}", true))
                        if (ride.status == TaxiRideStatus.RideRequested) {
                            // routePoints may still be null here, in which case the requested ride
                            // is stored with an empty route.
                            rideStateHolder.setRequestedRide(
                                ride.id,
                                ride.taxiClassId,
                                ride.places.map { it.place.latLng() },
                                routePoints ?: emptyList(),
                            )
                        } else {
                            // Any status other than RideRequested drops the stored requested ride.
                            rideStateHolder.clear()
                            if (ride.status == TaxiRideStatus.RideStarted) {
                                rideMapController.reset()
                            } else if (ride.status == TaxiRideStatus.RideEnded) {
                                rideMapController.reset()
                                navigator.navigate(
                                    rateRideCommand(
                                        RateRideArgs(ride.rateTitle, ride.rateSubtitle, ride.id, "TAXI"),
                                        navOptions(rateRideNavOptions),
                                    )
                                )
                                // The rate screen is opened first. Then an id-less fetcher
                                // replaces this one, which also resets trackedRideId and
                                // routePoints.
                                rideFetcher.value = createRideFetcher(null)
                            }
                        }
                        val status = ride.status
                        if (status == TaxiRideStatus.RideRequested || status == TaxiRideStatus.RideAccepted ||
                            status == TaxiRideStatus.DriverArrived || status == TaxiRideStatus.RideStarted
                        ) {
                            // Suppose the id-less fetcher returns ride 42 as RideAccepted: null ≠
                            // 42, so a fetcher for 42 is built. Its own polls then return 42, and
                            // no swap happens.
                            if (trackedRideId != ride.id) {
                                rideFetcher.value = createRideFetcher(ride.id)
                            }
                        }
                    }
                } else if (result is TaxiRideResponseError && rideStateHolder.requestedRide.value != null) {
                    rideStateHolder.clear()
                    rideFetcher.value = createRideFetcher(null)
                }
            }
        },
        statusLoading,
        rideActions.uiState,
        rideMapController.uiState,
        rideStateHolder.uiState,
    ) { rideResult, loading, actionState, selectionState, requestedState ->
        if (rideResult is TaxiRideResponseSuccess) {
            val ride = rideResult.ride
            if (ride != null) {
                val status = ride.status
                // Only statuses with ordinals 3, 5 and 6 produce ActiveRide. currentStop falls
                // back to 1.
                if (status != null && (status.ordinal == 3 || status.ordinal == 5 || status.ordinal == 6)) {
                    return@combine TaxiHomeUiState.ActiveRide(
                        ride.id,
                        status,
                        ride.details,
                        ride.vehicle,
                        ride.places,
                        routePoints ?: emptyList(),
                        ride.currentStop ?: 1,
                    )
                }
            }
        }
        // The priority is the requested ride, then place selection, then action state, and finally
        // Idle.
        requestedState ?: selectionState ?: actionState ?: TaxiHomeUiState.Idle(loading)
    }
        .onStart {
            // The listeners are launched in the collector's context, so they stop when collection
            // stops. Because onStart runs again whenever stateIn restarts the upstream, they
            // re-register after a resubscribe.
            CoroutineScope(coroutineContext).launch {
                val handle = navigator.savedStateHandle("homeRoute")
                // A cancelled ride resets both the stored selection and the fetcher to the id-less
                // state.
                handle.collectNavResult(NavResult.TaxiRideCanceledResult, this) {
                    rideStateHolder.clear()
                    rideFetcher.value = createRideFetcher(null)
                }
                handle.collectNavResult(NavResult.TaxiCalendarResult, this) {
                    launch { rideFetcher.value.refresh() }
                }
                handle.collectNavResult(NavResult.TaxiScheduledRidesResult, this) {
                    rideFetcher.value.refresh()
                }
                handle.collectNavResult(NavResult.TaxiCancelScheduledRideResult, this) {
                    launch { rideFetcher.value.refresh() }
                }
                // Reload the ride when the signed-in user changes
                launch {
                    // distinctUntilChangedBy suppresses repeats of the same key. A refresh happens
                    // only when a ride was loaded under a different, non-null key.
                    zoneRepository.userUpdates()
                        .distinctUntilChangedBy { it.userKey }
                        .collect { user ->
                            val key = rideUserKey
                            if (key != null && key != user.userKey) {
                                rideFetcher.value.refresh()
                            }
                        }
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TaxiHomeUiState.Loading)

    // Map
    private val _cameraUpdates = Channel<CameraUpdate>(Channel.CONFLATED)
    /**
     * A conflated channel keeps only the newest camera update when none is being collected.
     * receiveAsFlow hands each update to a single collector.
     */
    val cameraUpdates = _cameraUpdates.receiveAsFlow()
    private val _navigationEvents = Channel<NavigationEvent>(Channel.BUFFERED)
    /**
     * A buffered channel keeps events queued until the UI collects them.
     */
    val navigationEvents = _navigationEvents.receiveAsFlow()

    init {
        z3_2.e("ride")
    }

    /**
     * With a known location the map is fitted right away. Without one, a pending resolution intent
     * is sent to the UI, and if there is none the bounds are still updated from the current state.
     */
    suspend fun centerOnUser() {
        if (observer.currentLocation.value != null) {
            updateMapBounds(true, false, true)
            return
        }
        val pendingIntent = observer.resolutionIntent.value
        if (pendingIntent != null) {
            _navigationEvents.send(NavigationEvent.LocationSettingsPendingIntentCenterUser(pendingIntent))
        } else {
            updateMapBounds(true, false, true)
        }
    }

    fun navigateToWhereToGo() {
        // The old choose-on-map result is cleared so the where-to screen starts without a stale
        // choice.
        navigator.savedStateHandle("homeRoute")[NavResult.TaxiChooseOnMapResult.name] = null
        navigator.navController.clearBackStack("taxiWhereToGoRoute/{argumentPlaceholder}")
        // The mode falls back to 0 when no rider settings are loaded.
        val args = TaxiWhereToGoArgs(settingsSource.riderSettings().value?.taxiWhereToGoMode ?: 0)
        val json = Moshi.Builder().build().adapter(TaxiWhereToGoArgs::class.java).toJson(args)
        val route = "taxiWhereToGoRoute/{argumentPlaceholder}".replace(
            "{argumentPlaceholder}",
            j1_2.f(json.replace("%", "%25").replace("+", "%2B")),
        )
        navigator.navigate(NavCommand.Navigate(route, navOptions(whereToGoNavOptions), null))
    }

    /**
     * fitUser takes precedence: fitRoute only navigates when fitUser is false. fitCenter only
     * chooses between CenterOn and MoveTo in the location fallback.
     */
    fun updateMapBounds(fitUser: Boolean, fitRoute: Boolean, fitCenter: Boolean) {
        if (fitUser) {
            val state = homeUiState.value
            if (state is TaxiHomeUiState.PlaceSelection) {
                val builder = LatLngBounds.Builder()
                // LatLngBounds.Builder.build throws when no point was included. The flag makes
                // sure build is called only after at least one include.
                var isEmpty = true
                val places = rideMapController.places.value
                if (places != null) {
                    for (place in places) {
                        builder.include(place.latLng())
                        isEmpty = false
                    }
                }
                val taxiClasses = rideMapController.taxiClasses.value
                if (taxiClasses != null) {
                    for (point in taxiClasses.zonePoints) {
                        // Zone points are two-element arrays in [latitude, longitude] order.
                        builder.include(LatLng(point[0], point[1]))
                        isEmpty = false
                    }
                }
                val mapLocation = rideMapController.locationObserver.currentLocation.value
                if (mapLocation != null) {
                    builder.include(mapLocation.toLatLng())
                    isEmpty = false
                }
                // When nothing was included, control falls through to the user-location fallback
                // below.
                if (!isEmpty) {
                    _cameraUpdates.trySend(CameraUpdate.FitBounds(builder.build()))
                    return
                }
            } else if (state is TaxiHomeUiState.RideRequested) {
                val builder = LatLngBounds.Builder()
                for (point in state.route) {
                    builder.include(point)
                }
                observer.currentLocation.value?.let { builder.include(it.toLatLng()) }
                _cameraUpdates.trySend(CameraUpdate.FitBounds(builder.build()))
                return
            } else if (state is TaxiHomeUiState.ActiveRide) {
                val builder = LatLngBounds.Builder()
                // The vehicle position is always included, so this builder is never empty.
                builder.include(state.vehicle.position.latLng())
                val status = state.status
                val places = state.places
                when (status.ordinal) {
                    3, 5 -> {
                        builder.include(places.last().place.latLng())
                        observer.currentLocation.value?.let { builder.include(it.toLatLng()) }
                    }

                    // With currentStop 2 and four places, drop(1) keeps places 2 through 4, the
                    // stops not yet passed.
                    6 -> for (place in places.drop(state.currentStop - 1)) {
                        builder.include(place.place.latLng())
                    }
                }
                // The route is added only for accepted or started rides.
                if (status == TaxiRideStatus.RideAccepted || status == TaxiRideStatus.RideStarted) {
                    for (point in state.route) {
                        builder.include(point)
                    }
                }
                _cameraUpdates.trySend(CameraUpdate.FitBounds(builder.build()))
                return
            }
            // For any other state, or an empty selection, the camera moves to the user. Nothing is
            // sent without a location.
            val location = observer.currentLocation.value
            if (location != null) {
                _cameraUpdates.trySend(
                    if (fitCenter) CameraUpdate.CenterOn(location) else CameraUpdate.MoveTo(location)
                )
            }
            return
        }
        if (fitRoute) {
            navigator.navigate(routeCommand())
        }
    }

    /**
     * Each fetcher polls every 60 s and asks for the route only when none is cached. On success it
     * records the user key captured at start, the ride message and any route.
     */
    fun createRideFetcher(id: Int?): Fetcher<TaxiRideResult> {
        trackedRideId = id
        if (id == null) {
            routePoints = null
        }
        // This key is per fetcher and shared by its onStart and onResult closures. onStart fills
        // it before the request, and a success copies it to rideUserKey.
        var userKey: String? = null
        val fetcher = taxiApi.ride(id, routePoints == null)
        fetcher.refreshIntervalMillis = 60000
        fetcher.onStart = {
            userKey = zoneRepository.userUpdates().first().userKey
        }
        fetcher.onResult = { result ->
            if (result is TaxiRideResponseError) {
                val message = result.message
                if (message != null) {
                    navigator.navigate(
                        apiErrorDialogCommand(
                            ApiErrorDialogArgs(
                                message = message,
                                icon = DialogIcon.EmojiDialogIcon(emoji = "\u26a0\ufe0f"),
                                title = result.title,
                            )
                        )
                    )
                }
            } else if (result is TaxiRideResponseSuccess) {
                rideUserKey = userKey
                _rideMessage.value = result.rideMessage
                // A result without a route keeps the previous routePoints. Points arrive as
                // [latitude, longitude] pairs.
                result.ride?.route?.let { points ->
                    routePoints = points.map { LatLng(it[0], it[1]) }
                }
            }
        }
        return fetcher
    }

    fun onHomeAction(action: String, scope: CoroutineScope) {
        val location = observer.currentLocation.value
        val whereToClicked = action == "WHERE_TO_BUTTON_CLICKED"
        // Without a location, only the where-to action does anything. It navigates directly and
        // skips the server status check.
        if (location == null) {
            if (whereToClicked) {
                navigateToWhereToGo()
            }
            return
        }
        // Cancelling first means a slow earlier request cannot navigate after a newer action.
        statusJob?.cancel()
        statusJob = accountRepository.launchRequest(
            scope,
            {
                if (whereToClicked) {
                    statusLoading.value = true
                }
            },
            {
                // The block waits for the first data item of the status request.
                onlyData(taxiApi.getStatus(action, location.latitude, location.longitude).results).first()
            },
            { result ->
                if (result is TaxiGetStatusResponseSuccess) {
                    // An active ride takes precedence. The fetcher refreshes, and the where-to
                    // screen is not opened.
                    if (result.hasActiveRide) {
                        rideFetcher.value.refresh()
                    } else if (whereToClicked && result.canOrder) {
                        navigateToWhereToGo()
                    }
                } else if (result is TaxiGetStatusResponseError) {
                    // Status errors are always shown and are dismissible, unlike the ride error
                    // dialog, which does not set that flag.
                    navigator.navigate(
                        apiErrorDialogCommand(
                            ApiErrorDialogArgs(
                                message = result.message,
                                icon = DialogIcon.EmojiDialogIcon(emoji = "\u26a0\ufe0f"),
                                title = result.title,
                                dismissible = true,
                            )
                        )
                    )
                }
            },
            onFinally = {
                statusLoading.value = false
            },
        )
    }

    /**
     * The single event carries the observer's resolution PendingIntent so the collector can launch
     * it.
     */
    sealed class NavigationEvent {
        data class LocationSettingsPendingIntentCenterUser(val pendingIntent: PendingIntent) : NavigationEvent()
    }
}
