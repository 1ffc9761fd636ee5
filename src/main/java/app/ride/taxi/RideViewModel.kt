package app.ride.taxi

import analytics.AnalyticsTracker
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import app.map.TutorialStepper
import app.payment2.RouteFormatter
import app.ride.AppEvent
import app.rider.ui2.BooleanProvider
import app.tutorial.RouteStepNone
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import tormevan.rider.data.taxi.TaxiRideStatus
import android.content.Context
import app.map.LocationState
import tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewModel
import tormevan.rider.data.taxi.TaxiClass
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.taxi.TaxiRequestRideResponseSuccess
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.payment2.rateRideDestination
import app.payment2.toFlow
import app.ride.MappedFlow
import app.taxi.network.TaxiRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import messaging.InAppMessaging
import navigation.Destination
import navigation.Navigator
import payments.PaymentState
import polling.Poller
import tormevan.app.ui.screens.rateride.RateRideArgs
import tormevan.rider.data.taxi.TaxiRide
import tormevan.rider.data.taxi.TaxiVehicle
import rides.RideRepository
import routes.homeDestination
import storage.DataSourceHolder
import kotlin.time.Duration.Companion.minutes

/**
 * Ride screen state: polls the current ride, exposes nearby vehicles, and routes to rating or home
 * once a ride is over.
 */
class RideViewModel(
    val rideRepository: RideRepository,
    val pendingIntentState: PaymentState,
    val navigator: Navigator,
    val locationProvider: TaxiRepository,
    val analyticsTracker: AnalyticsTracker,
    val preferences: DataSourceHolder
) : ViewModel() {
    var rideId: Int? = null
    var rideRequestId: String? = null
    var rideRequestJob: Job? = null

    /**
     * Buffered so events sent before the UI collects are kept; each one reaches a single
     * collector.
     */
    val _pendingIntentSource = Channel<Any>(Channel.BUFFERED)
    val pendingIntentFlow = _pendingIntentSource.receiveAsFlow()

    val _vehiclesListState = MutableStateFlow(0)
    val _vehiclesSource = Channel<Any>(Channel.BUFFERED)
    val vehiclesListFlow = _vehiclesSource.receiveAsFlow()
    val selectedVehicleState = MutableStateFlow<TaxiVehicle?>(null)

    val rideFetcher: Poller = locationProvider.ridePoller { rideId }.also { poller ->
        // Last ride delivered by the poller, shared by the result and error handlers
        var lastRide: TaxiRide? = null
        poller.onResult = { ride ->
            lastRide = ride
            currentRideState.value = ride
        }
        // A failed poll puts the last good ride back into the poller, so the screen keeps showing
        // it while the error is reported.
        poller.onError = { error ->
            poller.data.value = lastRide
            rideErrorState.value = error
        }
    }

    val vehicleFlowState = MutableStateFlow<TaxiVehicle?>(null)
    val vehicleSingleFlow = vehicleFlowState.asStateFlow()
    val currentRideState = MutableStateFlow<TaxiRide?>(null)

    val rideFlowState = run {
        val vehiclesPoller = locationProvider.vehiclesPoller()
        // 5 minutes gives an interval of 300000 ms.
        vehiclesPoller.intervalMillis = 5.minutes.inWholeMilliseconds.toInt()
        MappedFlow(toFlow(vehiclesPoller.state), 3).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            emptyList()
        )
    }

    /**
     * Sharing stays alive 5 s after the last subscriber leaves, so a short gap in collection does
     * not restart the upstream flow.
     */
    val rideEventsState = MappedFlow(toFlow(rideFetcher.state), 2).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    /**
     * Conflated: only the latest unread request is kept.
     */
    val _requestRideSource = Channel<Any>(Channel.CONFLATED)
    val requestRideFlow = _requestRideSource.receiveAsFlow()
    val rideRequestState = MutableStateFlow(0)
    val rideErrorState = MutableStateFlow<Throwable?>(null)

    init {
        InAppMessaging.get().addTrigger("screen", "ride")
    }

    /**
     * Sends a waiting pending intent to the UI; without one, continues as after a finished ride.
     */
    suspend fun awaitPendingIntent() {
        val paymentState = pendingIntentState
        // A payment result takes precedence over a waiting pending intent.
        if (paymentState.paymentResult.value != null) {
            navigateAfterRide(true, false)
        } else {
            val pendingIntent = paymentState.pendingIntent.value
            if (pendingIntent != null) {
                _pendingIntentSource.send(LaunchPendingIntent(pendingIntent))
            } else {
                navigateAfterRide(true, false)
            }
        }
    }

    fun navigateToWhereTo() {
        val navigator = navigator
        navigator.stateOf("homeRoute").put(true, "slideHorizontallyKey")
        navigator.navigate(
            Destination(
                "taxiWhereToGoRoute/{argumentPlaceholder}",
                NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true).build(),
                null
            )
        )
    }

    /** Leaves the route being edited (the where-to-go screen's back button). */
    fun onRouteReset() {
        navigator.navigateUp()
    }

    fun rateRide(ride: TaxiRide) {
        currentRideState.value = null
        val destination = rateRideDestination(
            RateRideArgs(ride.driverName, ride.driverAvatar, ride.id, "TAXI"),
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )
        navigator.navigate(destination)
        // Runs after navigation; clearing rideId makes the poller's id supplier return null.
        resetRideState()
    }

    fun navigateAfterRide(includeRating: Boolean, navigateHome: Boolean) {
        // With rating requested, navigateHome is ignored. If there is no last ride, nothing is
        // navigated.
        if (includeRating) {
            viewModelScope.launch {
                rideRepository.lastRide()?.let { rateRide(it) }
            }
            return
        }
        if (navigateHome) {
            val destination = homeDestination()
            navigator.navigate(destination)
        }
    }

    fun resetRideState() {
        rideId = null
        selectedVehicleState.value = null
        rideFetcher.data.value = null
    }

    /** What the taxi tab's tutorial bar tells of the ride followed. */
    val rideStateFlow: StateFlow<RideStep?> = currentRideState.map { ride -> ride?.let(::RideStep) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The ride asked for, as the request screen's bar tells it. */
    val rideInfoFlow: StateFlow<RideStep?> get() = rideStateFlow

    /** A failed ride update, for the host to show. */
    val events: Flow<AppEvent> = rideErrorState.filterNotNull().map { AppEvent(it.message ?: it.toString()) }

    /** The next scheduled ride (its day and time), or null without one: the taxi tab's banner. */
    val vehicleMarkerFlow: StateFlow<String?> = locationProvider.scheduledRides()
        .map { response -> response.rides.firstOrNull()?.let { "${it.date} ${it.time}" } }
        .catch { emit(null) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /** The places of the ride followed, for the map's camera to show. */
    val cancelFlow: Flow<List<LatLng>> = currentRideState.filterNotNull().map { ride -> ride.places.map { it.place.latLng() } }
        .filter { it.isNotEmpty() }

    val topInsetPx = MutableStateFlow(0)
    val sheetHeightFlow = MutableStateFlow(0)

    fun onTopBarHeightChanged(height: Int) {
        topInsetPx.value = height
    }

    fun onCardHeightChanged(height: Int) {
        sheetHeightFlow.value = height
    }

    /** The service's offer for the route asked for (the request screen's classes and prices), null until read. */
    val taxiClasses = MutableStateFlow<TaxiClassesResponseSuccess?>(null)
    val selectedTaxiClass = MutableStateFlow<TaxiClass?>(null)

    fun onTaxiClassChange(taxiClass: TaxiClass?) {
        selectedTaxiClass.value = taxiClass
    }

    /** The request sheet's height, which the map leaves free. */
    fun setSheetHeight(height: Int) = onCardHeightChanged(height)

    /** While started, the route asked for is fitted again into the map each time the sheet's height changes. */
    suspend fun collectMapUpdates(lifecycle: Lifecycle, screenState: RequestTaxiRideViewModel, offer: TaxiClassesResponseSuccess?,
                                  context: Context, map: LocationState?) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        sheetHeightFlow.collect { screenState.showRoute(context, offer, map) }
    }

    private val _openMainSource = Channel<Unit>(Channel.CONFLATED)

    /** A ride requested now is followed here, and the tab goes back to its map; a booked one joins the scheduled rides. */
    fun onRideRequested(answer: TaxiRequestRideResponseSuccess) {
        if (!answer.scheduled) rideId = answer.rideId
        locationProvider.tryAgain()
        _openMainSource.trySend(Unit)
    }

    /** The taxi chosen on the map, if any: the map place picker shows the taxis around again when it changes. */
    val vehicleFilter: TaxiVehicle? get() = selectedVehicleState.value

    /** The payment screen's result; the ride then goes on to its rating. */
    fun onPaymentResult(result: ActivityResult) {
        pendingIntentState.pendingIntent.value = null
        pendingIntentState.paymentResult.value = result
        viewModelScope.launch { awaitPendingIntent() }
    }

    /** The address button: where to go, once the rider's location may be used. */
    fun onAddressClick(locationPermission: BooleanProvider) {
        if (locationPermission.isEnabled) navigateToWhereTo() else locationPermission.requestAction()
    }

    fun onScheduledRidesClick() {
        navigator.navigate("taxiScheduledRidesRoute")
    }

    fun onTutorialClick(step: TutorialStepper, scope: CoroutineScope, activity: Activity?) {
        if (step == RouteStepNone) navigateToWhereTo()
    }

    /** While a request is searched for a driver, a ride the service cancels ends the search. */
    suspend fun onLoadingChanged(isLoading: Boolean, scope: CoroutineScope, onCancel: () -> Unit) {
        if (!isLoading) return
        currentRideState.first { it?.status == TaxiRideStatus.RideCancelled || it?.status == TaxiRideStatus.NoDriverFound }
        onCancel()
    }

    /** Follows the ride while the tab is started. */
    suspend fun observeLifecycle(lifecycle: Lifecycle) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        rideEventsState.collect {}
    }

    /** Asks the service for the scheduled rides again each time the tab is resumed. */
    suspend fun observeResume(lifecycle: Lifecycle) = lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        locationProvider.tryAgain()
    }

    /**
     * While the tab is started: a route asked for opens the request screen of the tab's own
     * navigation, and a payment screen the ride waits on is opened with [paymentLauncher].
     */
    suspend fun handleNavigation(navController: NavHostController, lifecycle: Lifecycle,
                                 paymentLauncher: ActivityResultLauncher<IntentSenderRequest>) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            requestRideFlow.collect { args -> RouteFormatter.navigate(navController, args, null) }
        }
        launch {
            _openMainSource.receiveAsFlow().collect { navController.popBackStack("taxiMainRoute", false) }
        }
        pendingIntentFlow.collect { event ->
            if (event is LaunchPendingIntent) paymentLauncher.launch(IntentSenderRequest.Builder(event.pendingIntent).build())
        }
    }
}
