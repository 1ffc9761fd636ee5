package app.sharing.map

import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.room.CoroutinesRoom
import tormevan.app.location.RiderLocationObserver as LocationObserver
import com.google.android.gms.maps.model.LatLng
import domain.ConfigFetcher as AppConfig
import zones.ZonesRepository as ZoneRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.DispatcherProvider
import app.payment2.MapGeometry
import repository.SessionStore as NavigationHost
import java.time.Duration
import java.time.ZoneId
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import loading.RequestLoader
import logging.Logging
import messaging.InAppTriggers
import navigation.AppNavigator
import fleet.FleetJoinRepository
import packages.PricingPackage
import vehicle.AddressService
import repository.ApiClient as PricingRules
import repository.ApiClient as RateRepository
import app.rider.nav.FlowCollector as NavigationControllerPreferences
import tormevan.rider.data.vehicle.HiddenVehicle
import tormevan.rider.data.vehicle.RideResponse
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.database.zone.ZoneEntity
import vehicle.AddressService as NavigationController
import tormevan.rider.data.vehicle.Ride as RideRequest
import timeutils.toInstant
import zone.ZoneRepository as ClockSource
import android.os.CountDownTimer as ClockTimer
import zones.ZonesStateStore as ZoneDataSource
import app.database.ZoneDao as PriceCalculator
import zonestore.ZonesQuery

/**
 * Exposes the sharing map screen as flows derived from a vehicles loader, a rides loader, per-ride
 * start and end loaders and a Room zone query; most derived flows use stateIn with
 * WhileSubscribed, so their upstream work runs only while something collects them.
 */
@OptIn(ExperimentalCoroutinesApi::class, SavedStateHandleSaveableApi::class)
@HiltViewModel
class SharingViewModel @Inject constructor(
    val locationProvider: LocationObserver,
    val reservationRepository: AddressService,
    val networkMonitor: NavigationController,
    val analyticsTracker: AppNavigator,
    val dispatcherProvider: DispatcherProvider,
    val settingsRepository: NavigationControllerPreferences,
    val parkingRepository: FleetJoinRepository,
    val analyticsEventStore: NavigationHost,
    val permissionsRepository: ZoneDataSource,
    val pricingRepository: PriceCalculator,
    val promoCodeValidator: PricingRules,
    val authenticationRepository: RateRepository,
    val timeProvider: ClockSource,
    val remoteConfigProvider: AppConfig,
    savedStateHandle: SavedStateHandle,
    val zonesRepository: ZoneRepository,
) : ViewModel() {
    var rideRequest: RideRequest? = null
    var selectedVehicle: SharingVehicle? = null
    var zoneId: Int? = null
    var pendingVehicleCount: Int? = null
    /**
     * Cancelled from the callback that ridesLoader passes to fetchRides.
     */
    var refreshJob: Job? = null
    var clockTimer: ClockTimer? = null

    /**
     * Backed by Compose mutable state held in savedStateHandle, so the list is restored with the
     * handle and each applied write is seen by the snapshotFlow below.
     */
    var _selectedPricingPackages: List<PricingPackage> by savedStateHandle.saveable {
        mutableStateOf(emptyList())
    }

    /**
     * Starts as null before the first snapshot read, which keeps "not read yet" apart from an
     * empty selection; the upstream stays active for 5 s after the last collector leaves.
     */
    val selectedPricingPackagesFlow = snapshotFlow { _selectedPricingPackages }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val isMapInteractionActive = MutableStateFlow(false)
    val highlightedVehicleId = MutableStateFlow<String?>(null)

    /**
     * Settings are deduplicated by id, so changes to other fields under the same id do not
     * re-emit. The header is null while the map is being interacted with or a vehicle is
     * highlighted; for example, interacting = true with any settings gives null. rideState only
     * triggers re-evaluation, and distinctUntilChanged drops the repeated results.
     */
    val mapHeaderState = combine(
        analyticsEventStore.settingsFlow().filterNotNull().distinctUntilChangedBy { it.id },
        networkMonitor.rideState,
        isMapInteractionActive,
        highlightedVehicleId,
    ) { settings, rideState, interacting, highlightedId ->
        if (interacting || highlightedId != null) null else settings
    }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), null)

    val isLoadingVehicles = MutableStateFlow(false)
    val visibleVehicles = MutableStateFlow<List<SharingVehicle>>(emptyList())
    val pricingResult = MutableStateFlow<String?>(null)
    val highlightedZones = MutableStateFlow<List<String>>(emptyList())
    val vehicleTypeNames = MutableStateFlow<Map<String, String>>(emptyMap())
    val selectedVehicleTypes = MutableStateFlow<List<String>>(emptyList())
    val hiddenVehicleList = MutableStateFlow<List<HiddenVehicle>>(emptyList())
    val hiddenVehicles = hiddenVehicleList.asStateFlow()

    // Number of vehicles the rider wants to take at once.
    val vehicleListScreen = MutableStateFlow(1)
    val selectedVehicleIds = MutableStateFlow<List<String>>(emptyList())
    val isPricingVisible = MutableStateFlow(false)
    val startRideLoader = MutableStateFlow<RequestLoader<*>?>(null)
    val endRideLoader = MutableStateFlow<RequestLoader<*>?>(null)
    val zoneSelection = MutableStateFlow<String?>(null)

    /**
     * Fetches on Dispatchers.IO and mirrors each fetched list into visibleVehicles through the
     * callback; cachedVehicles is the fallback source.
     */
    val vehiclesLoader = RequestLoader(
        { networkMonitor.fetchVehicles { vehicles -> visibleVehicles.value = vehicles } },
        Dispatchers.IO,
        fallback = { networkMonitor.cachedVehicles() },
    ).apply {
        // 60 seconds becomes 60000 ms, which fits in an Int.
        timeoutMillis = 60.seconds.inWholeMilliseconds.toInt()
        // The loading flag is cleared on both outcomes, so a failed fetch does not leave it set.
        onError = { isLoadingVehicles.value = false }
        onSuccess = { isLoadingVehicles.value = false }
    }

    /**
     * The result is always the vehicles loader state; the start and end ride loaders are combined
     * in only so that each of their emissions re-emits it. flatMapLatest switches to a newly
     * assigned loader, and a null loader contributes flowOf(null) so combine is not held back
     * waiting on it.
     */
    val vehiclesState = combine(
        vehiclesLoader.state,
        startRideLoader.flatMapLatest { it?.state ?: flowOf(null) },
        endRideLoader.flatMapLatest { it?.state ?: flowOf(null) },
    ) { vehicles, startRide, endRide ->
        vehicles
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Distinct non-null vehicle types, in first-seen order.
     */
    val vehicleTypes = vehiclesState.filterNotNull()
        .map { vehicles -> vehicles.mapNotNull { it.vehicleType }.distinct() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), emptyList())

    val prePhotoCompleted = MutableStateFlow(false)

    /**
     * Recomputed whenever the vehicles, type filter, selected ids, vehicle count or pre-photo flag
     * change; the result comes from resolveVehicleTypes.
     */
    val vehicleSelection = combine(
        vehiclesState.filterNotNull(),
        selectedVehicleTypes,
        selectedVehicleIds,
        vehicleListScreen,
        prePhotoCompleted,
    ) { vehicles, types, ids, count, prePhoto ->
        resolveVehicleTypes(vehicles, ids, types, count)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), null)

    val selectedVehicleId = MutableStateFlow<String?>(null)

    /**
     * The loaded vehicle whose id, as a string, equals selectedVehicleId; null when no id is set
     * or no vehicle matches.
     */
    val pendingVehicleJob = combine(
        vehiclesState.filterNotNull(),
        selectedVehicleId,
    ) { vehicles, id ->
        vehicles.firstOrNull { it.id.toString() == id }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The fetch callback cancels refreshJob. refreshingState is declared further down, but it is
     * read only when onSuccess runs, after construction.
     */
    val ridesLoader = RequestLoader(
        { networkMonitor.fetchRides { refreshJob?.cancel() } },
        Dispatchers.IO,
        fallback = { networkMonitor.cachedRides() },
    ).apply {
        onSuccess = { refreshingState.value = false }
    }

    /**
     * The first ride in the loader state; null when the state is null or empty.
     */
    val activeRide = ridesLoader.state
        .map { it?.firstOrNull() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), null)

    val isMapExpanded = MutableStateFlow(false)
    val savedMapExpanded = MutableStateFlow<Boolean?>(null)
    val zoneHighlightList = MutableStateFlow<List<String>>(emptyList())
    val zoneHighlights = zoneHighlightList.asStateFlow()
    val hasPolicyService = MutableStateFlow(true)

    /**
     * The inner combine keeps every vehicle when more than one vehicle is wanted or no type is
     * selected, and otherwise keeps only the selected types. For example, types [scooter] with
     * count 1 shows scooters only, while count 2 shows all vehicles. When hasPolicyService is
     * false the markers are empty.
     */
    val mapMarkers = combine(
        zoneHighlights,
        selectedVehicleIds,
        pendingVehicleJob,
        hasPolicyService,
        combine(vehiclesState, selectedVehicleTypes, vehicleListScreen) { vehicles, types, count ->
            vehicles.orEmpty().filter { count > 1 || types.isEmpty() || it.vehicleType in types }
        },
    ) { highlights, ids, vehicle, hasPolicy, vehicles ->
        if (hasPolicy) vehicles else emptyList()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), emptyList())

    // Elapsed-realtime moment at which zone opening hours must be checked again.
    val nextZoneCheck = Channel<Long>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val zoneState = run {
        // The Room flow re-emits whenever the zoneentity table changes. zoneSelection and distinct
        // clock instants also re-run it, but the emitted value is always the zone list.
        val openZones = combine(
            CoroutinesRoom.createFlow(
                pricingRepository.database,
                false,
                arrayOf("zoneentity"),
                ZonesQuery(pricingRepository, 1),
            ),
            zoneSelection,
            timeProvider.observeStatus().map { it.toInstant() }.distinctUntilChanged(),
        ) { zones, selection, _ ->
            zones
        }
        // The channel is rendezvous with DROP_OLDEST, so a send never suspends and only the latest
        // check time is kept. mapLatest cancels a pending delay when a newer time arrives.
        // Long.MAX_VALUE maps to null and is filtered out, so no wake-up is scheduled. Otherwise
        // the flow waits until that elapsed-realtime moment; a time already past gives a
        // non-positive delay and emits at once.
        val zoneRefresh = nextZoneCheck.receiveAsFlow()
            .mapLatest { checkAt ->
                if (checkAt == Long.MAX_VALUE) {
                    null
                } else {
                    delay(checkAt - SystemClock.elapsedRealtime())
                    checkAt
                }
            }
            .onStart { emit(0L) }
            .filterNotNull()
        // Every emission of either input re-runs filterOpenZones, which sends the next check time
        // and so keeps the refresh loop going. The initial 0L lets the first filtering run without
        // waiting. retry() with no arguments resubscribes after any exception, without limit.
        val zones = combine(openZones, zoneRefresh) { zones, _ -> filterOpenZones(zones) }.retry()
        // The emitted value is the open zone list; the other inputs only cause re-evaluation.
        combine(
            zones,
            selectedVehicleTypes,
            combine(vehiclesState, hiddenVehicles) { vehicles, hidden -> vehicles to hidden },
            selectedVehicleIds,
            pendingVehicleJob.map { it?.id }.distinctUntilChanged(),
        ) { openZoneList, types, (vehicles, hidden), ids, vehicleId ->
            openZoneList
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), null)
    }

    val recentZoneList = MutableStateFlow<List<String>>(emptyList())
    val recentZones = recentZoneList.asStateFlow()
    /**
     * Buffered, and each event sent is delivered to just one collector of eventFlow.
     */
    val events = Channel<Any>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()
    val refreshingState = MutableStateFlow(false)
    val isRefreshing = refreshingState.asStateFlow()

    init {
        // Registers the share screen trigger once, when the view model is created.
        InAppTriggers.get().addTrigger("screen", "share")
    }

    // Keeps the zones that are open right now and schedules the next check for the moment
    // the first zone opens or closes.
    suspend fun filterOpenZones(zones: List<ZoneEntity>): List<ZoneEntity> {
        // Int.MAX_VALUE means that no zone has a known upcoming change.
        var secondsUntilChange = Int.MAX_VALUE
        val openZones = zones.filter { zone ->
            if (zone.workHours.isEmpty()) return@filter true
            val timeZone = ZoneId.of(zone.timezone)
            // The current instant is read again for each zone.
            val instant = timeProvider.observeStatus().first().toInstant()
            // A time-zone offset transition shifts the local second of the week, so the seconds
            // until the next one also bound the check time. nextTransition returns null for zones
            // with fixed offsets.
            val transition = timeZone.rules.nextTransition(instant)
            if (transition != null) {
                val seconds = Duration.between(instant, transition.instant).seconds
                if (seconds > 0L && seconds < secondsUntilChange) {
                    // The narrowing is safe because the value is already below secondsUntilChange,
                    // which is at most Int.MAX_VALUE.
                    secondsUntilChange = seconds.toInt()
                }
            }
            val secondOfWeek = ZoneEntity.secondOfWeek(zone.timezone, instant)
            // 604800 is the number of seconds in a week (7 × 86400).
            val secondsLeftInWeek = 604800 - secondOfWeek
            var isOpen = false
            for (hours in zone.workHours) {
                val start = hours[0]
                val end = hours[1]
                // Each entry is a half-open [start, end) interval in seconds of the local week;
                // the zone is open if any interval contains the current second.
                if (start <= secondOfWeek && secondOfWeek < end) {
                    isOpen = true
                }
                // The next change is the opening if it is still ahead, else the closing if that is
                // ahead, else next week's opening. For example, at secondOfWeek 100000: [90000,
                // 110000] gives 10000; [3600, 7200] gives 3600 + 504800 = 508400.
                val secondsUntilNext = if (start > secondOfWeek) {
                    start - secondOfWeek
                } else if (end > secondOfWeek) {
                    end - secondOfWeek
                } else {
                    start + secondsLeftInWeek
                }
                if (secondsUntilNext < secondsUntilChange) {
                    secondsUntilChange = secondsUntilNext
                }
            }
            isOpen
        }
        Logging.logger.log()
        // The smallest change across all zones becomes an absolute elapsed-realtime deadline. The
        // 1000L multiplier keeps the product in Long, so large second counts cannot overflow Int.
        nextZoneCheck.send(
            if (secondsUntilChange == Int.MAX_VALUE) {
                Long.MAX_VALUE
            } else {
                SystemClock.elapsedRealtime() + secondsUntilChange * 1000L
            }
        )
        return openZones
    }

    fun resolveVehicleTypes(
        vehicles: List<SharingVehicle>?,
        selectedIds: List<String>,
        preferredTypes: List<String>,
        vehicleCount: Int,
    ): List<String> {
        // When several vehicles are wanted and some are selected, the result is only the type of
        // the first loaded vehicle whose id is selected, or "" if none matches or it has no type.
        if (selectedIds.isNotEmpty() && vehicleCount > 1) {
            val vehicleType = vehicles?.firstOrNull { it.id.toString() in selectedIds }?.vehicleType ?: ""
            return listOf(vehicleType)
        }
        val types = vehicles.orEmpty().mapNotNull { it.vehicleType }.distinct()
        // Preferred types are narrowed to those available. If none of them is available, all
        // available types are returned. For example, with [bike, scooter] available, preferred
        // [scooter, car] gives [scooter], and preferred [car] gives [bike, scooter].
        if (types.isNotEmpty() && preferredTypes.isNotEmpty()) {
            val availableTypes = preferredTypes.filter { it in types }
            if (availableTypes.isNotEmpty() || preferredTypes.isEmpty()) {
                return availableTypes
            }
        }
        return types
    }

    fun hasEnoughVehicles(
        polygon: ArrayList<LatLng>,
        vehicleType: String,
        vehicles: List<SharingVehicle>,
        excludedIds: List<String>,
        hiddenVehicles: List<HiddenVehicle>,
        required: Int,
    ): Boolean {
        // Visible vehicles in excludedIds are skipped before counting those of the given type
        // inside the polygon. Hidden vehicles of that type inside the polygon are then added. For
        // example, 1 visible + 1 hidden with required = 2 returns true; required ≤ 0 always
        // returns true.
        val visibleCount = vehicles.filter { it.id.toString() !in excludedIds }.count {
            it.vehicleType == vehicleType && MapGeometry.isPointInPolygon(polygon, it.coordinates.toLatLng())
        }
        val hiddenCount = hiddenVehicles.count {
            it.vehicleType == vehicleType && MapGeometry.isPointInPolygon(polygon, it.location.toLatLng())
        }
        return visibleCount + hiddenCount >= required
    }

    fun expandMap() {
        // The pre-expansion value is saved only once, so repeated calls before restoreMapExpanded
        // keep the original value.
        if (savedMapExpanded.value == null) {
            savedMapExpanded.value = isMapExpanded.value
            isMapExpanded.value = true
        }
    }

    fun startRefresh() {
        // Reloads vehicles through launchRequest in viewModelScope, with empty error and success
        // handlers.
        settingsRepository.launchRequest(
            viewModelScope,
            request = { vehiclesLoader.reload() },
            onError = { },
            onSuccess = { },
        )
    }

    suspend fun sendPendingActionEvent() {
        // Exactly one event is sent per call, in priority order: the pending intent, then the
        // pending action, then the no-action event.
        val pendingIntent = reservationRepository.pendingIntent.value
        if (pendingIntent != null) {
            events.send(LaunchPendingIntentEvent(pendingIntent))
        } else if (reservationRepository.pendingAction.value != null) {
            events.send(PendingActionEvent)
        } else {
            events.send(NoPendingActionEvent)
        }
    }

    fun removeVehicleById(id: Int) {
        // The write is applied atomically, so snapshotFlow observes the filtered list. Every
        // package with that id is removed.
        Snapshot.withMutableSnapshot {
            _selectedPricingPackages = _selectedPricingPackages.filter { it.id != id }
        }
    }

    fun restoreMapExpanded() {
        val saved = savedMapExpanded.value
        if (saved != null) {
            // The saved value is applied only if the map is still expanded, so a collapse made in
            // the meantime is kept. The saved value is cleared either way.
            if (isMapExpanded.value) {
                isMapExpanded.value = saved
            }
            savedMapExpanded.value = null
        }
    }

    fun dismissSelectedVehicle(): Boolean {
        // Returns false and keeps the selection when nothing is selected or isRideBlocked(true) is
        // false; otherwise it clears the selection.
        if (selectedVehicleId.value == null || !isRideBlocked(true)) {
            return false
        }
        selectedVehicleId.value = null
        return true
    }

    fun startRide(vehicleIds: List<String>, response: RideResponse?) {
        // Each call builds a new loader. Assigning it to startRideLoader makes vehiclesState
        // switch to this loader's state.
        val loader = RequestLoader(
            { networkMonitor.startRide(vehicleIds) },
            Dispatchers.IO,
            fallback = { networkMonitor.cachedRideStart() },
        )
        // On error the loader is cleared, and vehiclesState falls back to flowOf(null) for that
        // input.
        loader.onError = { startRideLoader.value = null }
        loader.onSuccess = { selectedVehicleIds.value = vehicleIds }
        // A supplied response is set on the loader before the loader is published.
        if (response != null) {
            loader.setResult(response)
        }
        startRideLoader.value = loader
    }

    fun isRideBlocked(reservations: Boolean): Boolean {
        // With several vehicles, the result after the pre-photo step is true only when offline;
        // before it, the result is the negation of reservations. With a single vehicle, the result
        // is true when the pending vehicle is not blocked (or there is none) and the device is
        // offline.
        val blockedVehicles = if (vehicleListScreen.value > 1) {
            if (prePhotoCompleted.value) {
                !networkMonitor.isOnline()
            } else {
                !reservations
            }
        } else {
            (pendingVehicleJob.value?.isBlocked != true) && !networkMonitor.isOnline()
        }
        return blockedVehicles
    }
}
