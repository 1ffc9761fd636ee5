/*
 * Drives the sharing home map screen. A periodic vehicles fetch reads the rider's location and
 * session. Its success handler updates state flows, starts or drops the ride and reservation
 * fetchers, refreshes zones when their version changes, and opens alert dialogs. Vehicles from the
 * map, ride and reservation fetchers are merged into one list. Derived flows narrow that list, and
 * the stations and zones, by active ride, selected types, ride count and add-vehicle mode. Zones
 * are also cut to those open now, with a timer channel re-running that check at the next boundary,
 * and one-off map commands reach the UI through a buffered event channel.
 */
package tormevan.app.ui.screens.home.sharing

import android.app.PendingIntent
import android.location.Location
import android.os.SystemClock
import androidx.compose.ui.platform.t2_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.internal.i_2
import com.onesignal.z3_2
import dialogs.HomeDialogManager
import errordialog.apiErrorDialogRoute
import fetching.Fetcher
import flowutil.prepared
import fundsroute.insufficientFundsRoute
import geo.toLatLng
import homestatus.HomeBanner
import java.time.Duration
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import logging.AppLog
import navigation.NavigationController
import requests.AccountRepository
import tormevan.app.ui.screens.home.sharing.RideErrorHandler
import tormevan.app.data.map.ZoneEntity
import tormevan.app.data.vehicle.Addon
import tormevan.app.data.vehicle.HiddenVehicle
import tormevan.app.data.vehicle.ParkingPlacesResponse
import tormevan.app.data.vehicle.ReservedVehicleResponse
import tormevan.app.data.vehicle.RideResponse
import tormevan.app.data.vehicle.Station
import tormevan.app.data.vehicle.Vehicle
import tormevan.app.data.vehicle.VehiclesResponse
import tormevan.app.location.RiderLocationObserver
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs
import tormevan.core.ui.screens.apierror.ApiErrorDialogArgs
import riderdata.ApiClient
import riderdata.SessionStore
import ridesettings.RideSettingsRepository
import session.ZoneRepository
import unlock.SharingHomeFlowCoordinator
import unlock.UnlockRepository
import vehicles.VehicleService
import vehicles.ZoneOverview
import zones.MapProvider
import zones.MapZone
import zones.StationsProvider
import kotlin.time.Duration.Companion.seconds

class SharingHomeViewModel(
    private val sessionStore: ZoneRepository,
    private val locationObserverField: RiderLocationObserver,
    private val vehicleRepository: VehicleService,
    private val settingsRepository: SessionStore,
    private val navigator: NavigationController,
    private val launcher: AccountRepository,
    private val paymentRepository: ApiClient,
    private val rideSettingsRepository: RideSettingsRepository,
    private val flowCoordinator: SharingHomeFlowCoordinator,
    private val stationsProvider: StationsProvider,
    private val errorHandler: RideErrorHandler,
    private val dialogManager: HomeDialogManager,
    private val mapProvider: MapProvider,
    private val analytics: UnlockRepository,
) : ViewModel() {
    /**
     * A zone version mismatch cancels this job before launching a new refresh, so at most one
     * refresh from this class runs at a time.
     */
    var zoneUpdateJob: Job? = null
    var pendingRideCount: Int? = null
    var previousRideCount: Int? = null
    /**
     * Written by the vehicles request builder and copied into lastRequest only on success, so
     * lastRequest always reflects a request that succeeded.
     */
    var lastFetchState: VehicleService.State? = null
    var selectedVehicle: Vehicle? = null
    /**
     * Limit used by the latest parking-places request, recorded by its request builder.
     */
    var parkingPlaceCount: Int? = null
    /**
     * Copied from parkingPlaceCount when a parking-places fetch succeeds, so it holds the limit of
     * the last successful request.
     */
    var confirmedParkingPlaceCount: Int? = null

    val isAvailable = MutableStateFlow(false)
    val activeRideCount = MutableStateFlow<Int?>(null)
    /**
     * Settings only count as a change when their cityId changes. WhileSubscribed(5000) keeps the
     * upstream running 5 s after the last subscriber leaves, so a brief unsubscribe does not
     * restart it.
     */
    val zoneState: StateFlow<ZoneOverview?> = combine(
        rideSettingsRepository.settings.filterNotNull().distinctUntilChangedBy { it.cityId },
        vehicleRepository.zones,
        isAvailable,
        activeRideCount,
    ) { settings, zones, available, rideCount ->
        ZoneOverview(settings, zones, available, rideCount)
    }.prepared().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val isLoading = MutableStateFlow(false)
    val showError = MutableStateFlow<String?>(null)
    val addons = MutableStateFlow<List<Addon>>(emptyList())
    private val mapMode = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Ride ids from the last vehicles response; when non-empty, vehicle, station and zone
     * filtering switch to the ride vehicle's type.
     */
    val visibleVehicleIds = MutableStateFlow<List<Int>>(emptyList())
    /**
     * Vehicles reported only as hidden; they count toward zone parking limits but never appear in
     * vehiclesState.
     */
    val hiddenVehicles = MutableStateFlow<List<HiddenVehicle>>(emptyList())
    val hiddenVehiclesState: StateFlow<List<HiddenVehicle>> = hiddenVehicles.asStateFlow()
    /**
     * Vehicle count of the rider's ride from the ride fetcher, reset to 1 when no rides remain;
     * values above 1 switch filtering into multi-vehicle mode.
     */
    val rideCount = MutableStateFlow(1)
    /**
     * Types picked in the UI; they only narrow the map when at least one of them is among the
     * types currently on it, see resolveVehicleTypes.
     */
    val selectedVehicleTypes = MutableStateFlow<List<String>>(emptyList())
    val isParkingRequired = MutableStateFlow(false)
    /**
     * Null while there is no active ride; replaced by a fresh fetcher on every successful vehicles
     * fetch that reports ride ids.
     */
    val rideFetcher = MutableStateFlow<Fetcher<RideResponse>?>(null)
    val reservationFetcher = MutableStateFlow<Fetcher<ReservedVehicleResponse>?>(null)
    /**
     * Null until the first successful vehicles fetch, which is how onSuccess detects the first
     * load.
     */
    val lastRequest = MutableStateFlow<VehicleService.State?>(null)

    /**
     * Runs before each vehicles request to build its parameters; it suspends until rider settings
     * exist and reads cityId from the current session.
     */
    val vehiclesFetcher: Fetcher<VehiclesResponse> = vehicleRepository.createVehiclesFetcher {
        var location = locationObserverField.location.value
        val settings = settingsRepository.riderSettings().filterNotNull().first()
        // Waits when settings require a location and none is known, or whenever location services
        // are reported off.
        if (settings.requireLocation && location == null || !locationObserverField.isLocationEnabled.value) {
            // Give location services up to two seconds to become available.
            locationObserverField.isLocationEnabled.filter { it }.timeout(2.seconds).catch { }.firstOrNull()
            // Re-read after the wait; it can still be null, since a timeout is swallowed by catch
            // and firstOrNull then yields null.
            location = locationObserverField.location.value
        }
        val session = sessionStore.session().first()
        val latLng = location?.toLatLng()
        val limit = rideSettingsRepository.requestLimit()
        // Longitude comes before latitude. Location time is in milliseconds and becomes seconds,
        // e.g. 123456789 ms gives 123456; without a location both coordinates are null and the
        // time is 0.
        VehicleService.State(
            latLng?.longitude,
            latLng?.latitude,
            (if (location != null) location.time / 1000 else 0L).toInt(),
            limit,
            session.cityId,
        ).also { lastFetchState = it }
    }.also { fetcher ->
        fetcher.refreshIntervalMillis = 60000
        // On failure the next attempt is pushed to 5 s after the current elapsed-realtime, rather
        // than the 60 s interval set above.
        fetcher.onError = { error ->
            errorHandler.handle(error)
            fetcher.nextRefreshAt.tryEmit(SystemClock.elapsedRealtime() + 5000L)
        }
        // Order matters here: isFirstLoad reads lastRequest before it is overwritten, and the
        // rented selection is cleared before rideFetcher is replaced.
        fetcher.onSuccess = { response ->
            showError.value = response.error
            isAvailable.value = response.isAvailable
            activeRideCount.value = response.activeRideCount
            val session = sessionStore.session().first()
            if (!(response.zonesVersion == session.zonesVersion && session.cityId == session.zonesCityId)) {
                // Reached when the server's zones version differs from the stored one, or the
                // stored zones belong to another city; the stored version is reset to 0 before the
                // refresh starts.
                sessionStore.saveZonesVersion(0L, "")
                zoneUpdateJob?.cancel()
                zoneUpdateJob = viewModelScope.launch { stationsProvider.refreshZones() }
            }
            val isFirstLoad = lastRequest.value == null
            lastRequest.value = lastFetchState
            if (response.rideIds.isEmpty()) {
                // With no ride ids left, a selected vehicle still marked rented is deselected and
                // the user data is refreshed through onRideFinished.
                if (selectedVehicleState.value?.isRented == true) {
                    pendingVehicleId.value = null
                    onRideFinished()
                }
            }
            val reservationCount = response.reservationCount
            vehicleRepository.homeStatus.value =
                HomeBanner.Reservations(reservationCount ?: 0, response.reservationInfo, null)
            hiddenVehicles.value = response.hiddenVehicles
            val rideIds = response.rideIds
            visibleVehicleIds.value = rideIds
            if (rideIds.isNotEmpty()) {
                // A new ride fetcher is built on every success, and vehiclesState switches to its
                // data through flatMapLatest.
                updateRideFetcher(rideIds, null)
            } else {
                rideFetcher.value = null
                // Ride over: the saved default selection is restored and the ride count goes back
                // to the single-vehicle value.
                restoreDefaultSelection()
                rideCount.value = 1
            }
            if ((reservationCount ?: 0) > 0) {
                // A fresh reservation fetcher is built per response while reservations exist; it
                // clears itself once the server returns no reserved vehicle.
                val reservations = vehicleRepository.createReservationFetcher()
                reservations.onError = { errorHandler.handle(it) }
                reservations.onSuccess = { reservation ->
                    if (reservation.vehicle == null) reservationFetcher.value = null
                }
                reservationFetcher.value = reservations
            } else {
                reservationFetcher.value = null
            }
            if (!response.alertMessage.isNullOrEmpty()) {
                // A non-empty alert message opens an API error dialog that replaces the current
                // destination.
                navigator.navigate(
                    apiErrorDialogRoute(
                        ApiErrorDialogArgs(title = response.alertTitle, message = response.alertMessage),
                        popCurrent = true,
                    )
                )
            }
            stations.emit(response.stations)
            isParkingRequired.value = response.parkingRequired
            if (isFirstLoad) {
                // Only the first successful load centers the map; later refreshes do not.
                viewModelScope.launch { centerOnUser() }
            }
        }
    }

    // Vehicles from the map response, the active rides and the reservation, without duplicates.
    val vehiclesState: StateFlow<List<Vehicle>?> = combine(
        vehiclesFetcher.data,
        rideFetcher.flatMapLatest { it?.data ?: flowOf(null) },
        reservationFetcher.flatMapLatest { it?.data ?: flowOf(null) },
    ) { response, ride, reservation ->
        addons.value = ((reservation?.addons ?: emptyList()) + ((ride?.addons ?: emptyList()) + response.addons))
            .distinctBy { it.id }
        // Addons are merged above as a side effect, with reservation addons first, so on duplicate
        // ids the reservation copy wins. For vehicles, distinctBy keeps the first occurrence, so a
        // vehicle in both the map response and a ride keeps the map response's copy.
        var rideVehicles = ride?.vehicles ?: emptyList()
        reservation?.vehicle?.let { rideVehicles = rideVehicles + it }
        (response.vehicles + rideVehicles).distinctBy { it.id }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    /**
     * Distinct vehicle types in first-appearance order; vehicles without a type are skipped.
     */
    val vehicleTypes: StateFlow<List<String>> = vehiclesState.filterNotNull()
        .map { vehicles -> vehicles.mapNotNull { it.type }.distinct() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    val isAddingVehicle = MutableStateFlow(false)
    val filteredVehicles: StateFlow<List<Vehicle>?> = combine(
        vehiclesState.filterNotNull(),
        visibleVehicleIds,
        selectedVehicleTypes,
        rideCount,
        isAddingVehicle,
    ) { vehicles, rideIds, selectedTypes, count, adding ->
        val types = resolveVehicleTypes(vehicles, rideIds, selectedTypes, count)
        // No resolved types, e.g. before any typed vehicle loads, means no type filter and the
        // full list.
        if (types.isNotEmpty()) {
            vehicles.filter { vehicle ->
                if (count > 1) {
                    // In a multi-vehicle ride only rented vehicles show, but while adding a
                    // vehicle only free vehicles of the ride's type show; e.g. count 2, adding,
                    // types [scooter] gives free scooters only.
                    if (!adding) vehicle.isRented else !vehicle.isRented && types.contains(vehicle.type)
                } else {
                    // In a single ride or while browsing, rented vehicles always stay visible
                    // alongside vehicles of the resolved types.
                    vehicle.isRented || types.contains(vehicle.type)
                }
            }
        } else {
            vehicles
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    /**
     * Id of the selected vehicle; selectedVehicleState resolves it against the merged list, so the
     * state is null when no fetcher holds that vehicle.
     */
    val pendingVehicleId = MutableStateFlow<Int?>(null)
    val selectedVehicleState: StateFlow<Vehicle?> = combine(
        vehiclesState.filterNotNull(),
        pendingVehicleId,
    ) { vehicles, id -> vehicles.firstOrNull { it.id == id } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The request builder returns the current request limit and records it, so onSuccess can mark
     * it confirmed.
     */
    val parkingPlacesFetcher: Fetcher<ParkingPlacesResponse> = vehicleRepository.createParkingPlacesFetcher {
        val limit = rideSettingsRepository.requestLimit()
        parkingPlaceCount = limit
        limit
    }.also { fetcher ->
        fetcher.onSuccess = { confirmedParkingPlaceCount = parkingPlaceCount }
    }
    val parkingPlaces = parkingPlacesFetcher.data.map { it.places }.prepared()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    /**
     * Set true when a ride fetch shows a rented vehicle; its earlier value is parked in
     * pendingDefaultSelection.
     */
    private val wasInRide = MutableStateFlow(false)
    /**
     * Null means nothing saved; it is filled once per ride period and cleared by
     * restoreDefaultSelection.
     */
    val pendingDefaultSelection = MutableStateFlow<Boolean?>(null)
    val stations = MutableStateFlow<List<Station>>(emptyList())
    val stationsState: StateFlow<List<Station>> = stations.asStateFlow()
    /**
     * While false, filteredStations emits an empty list.
     */
    private val isMapVisible = MutableStateFlow(true)
    val filteredStations: StateFlow<List<Station>> = combine(
        stationsState,
        selectedVehicleTypes,
        selectedVehicleState,
        isMapVisible,
        combine(vehiclesState, visibleVehicleIds, rideCount) { vehicles, rideIds, count ->
            Triple(vehicles, rideIds, count)
        },
    ) { allStations, selectedTypes, selected, visible, (vehicles, rideIds, count) ->
        if (!visible) {
            emptyList()
        } else {
            val types = resolveVehicleTypes(vehicles, rideIds, selectedTypes, count)
            if (types.isNotEmpty()) {
                allStations.filter { station ->
                    if (selected?.stationId != null) {
                        // A selected vehicle bound to a station limits the map to that one
                        // station.
                        station.id == selected.stationId
                    } else {
                        // Otherwise a station stays if it offers any resolved type, e.g. types
                        // [bike] keeps a station with [bike, scooter].
                        val typeSet = types.toSet()
                        station.vehicleTypes.any { typeSet.contains(it) }
                    }
                }
            } else {
                allStations
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Elapsed-realtime moments at which the zone schedules have to be evaluated again.
    private val zoneUpdateTimes = Channel<Long>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Zones come from two merged sources. One is the provider list, re-filtered when it changes,
     * when a request succeeds or when the city changes. The other is a timer that waits until the
     * newest time sent to zoneUpdateTimes and then re-reads the provider. The channel keeps only
     * the newest time, so send never suspends, and transformLatest drops a pending wait when a
     * newer time arrives.
     */
    val filteredZones: StateFlow<List<MapZone>?> = combine(
        merge(
            combine(
                stationsProvider.zones().map { updateZoneSchedules(it) },
                lastRequest,
                sessionStore.session().map { it.cityId }.distinctUntilChanged(),
            ) { zones, _, _ -> zones },
            zoneUpdateTimes.receiveAsFlow()
                .transformLatest { updateAt ->
                    delay(updateAt - SystemClock.elapsedRealtime())
                    // A time already passed gives a negative delay, which returns at once;
                    // Long.MAX_VALUE makes the wait effectively endless.
                    emit(stationsProvider.zones().firstOrNull()?.let { updateZoneSchedules(it) })
                }
                .onStart { emit(null) }
                .filterNotNull(),
        ).conflate(),
        visibleVehicleIds,
        combine(vehiclesState, hiddenVehiclesState) { vehicles, hidden -> vehicles to hidden },
        selectedVehicleTypes,
        selectedVehicleState.map { it?.type }.distinctUntilChanged(),
    ) { zones, rideIds, (vehicles, hidden), selectedTypes, selectedType ->
        val types = if (rideIds.isNotEmpty()) {
            // With an active ride only zones for the ride vehicle's type are kept, whatever the UI
            // selection.
            listOf(vehicles?.firstOrNull { rideIds.contains(it.id) }?.type ?: "")
        } else {
            // A count of -1 keeps resolveVehicleTypes off its multi-ride branch, so the
            // selected-types rule applies.
            resolveVehicleTypes(vehicles, rideIds, selectedTypes, -1)
        }
        var visibleZones = zones
        if (types.isNotEmpty()) {
            // A zone is kept if any of its vehicle types is among the resolved types.
            visibleZones = zones.filter { zone ->
                var matches = false
                zone.vehicleTypes.forEach { if (types.contains(it)) matches = true }
                matches
            }
        }
        visibleZones.map { zone ->
            val available = if (vehicles != null) {
                // With a selected vehicle only that type's parking limit decides availability; a
                // zone with no limit for that type stays available.
                if (selectedType != null) {
                    val limit = zone.parkingLimits?.firstOrNull { it.vehicleType == selectedType }
                    if (limit != null) {
                        !isParkingLimitReached(zone.area.points(), selectedType, vehicles, rideIds, hidden, limit.limit)
                    } else {
                        true
                    }
                } else {
                    // Without a selection the zone is unavailable as soon as any of its per-type
                    // limits is reached.
                    var limitReached = false
                    zone.parkingLimits?.forEach { limit ->
                        limitReached = limitReached || isParkingLimitReached(
                            zone.area.points(), limit.vehicleType, vehicles, rideIds, hidden, limit.limit
                        )
                    }
                    !limitReached
                }
            } else {
                // Before vehicles load, availability cannot be counted, so every zone is shown as
                // available.
                true
            }
            MapZone(zone, available)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    /**
     * Buffered, so sends do not suspend until the buffer fills; receiveAsFlow hands each event to
     * a single collector.
     */
    private val eventChannel = Channel<MapEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()
    val isSheetExpanded = MutableStateFlow(false)
    val sheetExpandedState: StateFlow<Boolean> = isSheetExpanded.asStateFlow()

    init {
        z3_2.e("share")
    }

    // Keeps the zones that are open now and schedules the next re-evaluation.
    private suspend fun updateZoneSchedules(zones: List<ZoneEntity>): List<ZoneEntity> {
        // Int.MAX_VALUE means no boundary was found; it is sent as Long.MAX_VALUE so the timer
        // never fires.
        var secondsToNextUpdate = Int.MAX_VALUE
        val openZones = zones.filter { zone ->
            if (zone.workHours.isEmpty()) return@filter true
            // Work hours are evaluated in each zone's own timezone.
            val zoneId = ZoneId.of(zone.timezone)
            val now = t2_2.i(sessionStore.session().first())
            // The timezone's next rule transition also bounds the wait, because it shifts the
            // local second-of-week.
            val transition = zoneId.rules.nextTransition(now)
            if (transition != null) {
                val seconds = Math.abs(Duration.between(transition.instant, now.atZone(zoneId)).seconds)
                if (seconds < secondsToNextUpdate) {
                    secondsToNextUpdate = seconds.toInt()
                }
            }
            // Work hours are [start, end) pairs in seconds since the start of the week, and a week
            // has 604800 seconds.
            val secondOfWeek = ZoneEntity.secondOfWeek(zone.timezone, now)
            val secondsLeftInWeek = 604800 - secondOfWeek
            var isOpen = false
            for (hours in zone.workHours) {
                val start = hours[0]
                val end = hours[1]
                if (secondOfWeek in start until end) {
                    isOpen = true
                }
                // Seconds to this interval's next boundary: its upcoming start, else its upcoming
                // end, else its start next week. Example: at second 600000 with [3600, 7200], it
                // is 3600 + 4800 = 8400.
                val seconds = when {
                    start > secondOfWeek -> start - secondOfWeek
                    end > secondOfWeek -> end - secondOfWeek
                    else -> start + secondsLeftInWeek
                }
                if (seconds < secondsToNextUpdate) {
                    secondsToNextUpdate = seconds
                }
            }
            isOpen
        }
        AppLog.d("Next zone update after $secondsToNextUpdate seconds")
        // Sent on every evaluation, which re-arms the timer in filteredZones with an
        // elapsed-realtime deadline in milliseconds.
        zoneUpdateTimes.send(
            if (secondsToNextUpdate == Int.MAX_VALUE) Long.MAX_VALUE
            else SystemClock.elapsedRealtime() + secondsToNextUpdate * 1000
        )
        return openZones
    }

    /**
     * Picks the types that filter the map. With ride ids and more than one ride vehicle, it
     * returns the ride vehicle's type. Otherwise it starts from all map types in vehicleTypes, not
     * the vehicles argument, and narrows them to the selected types present. Example: map [bike,
     * scooter] with selected [scooter, car] gives [scooter]; selected [car] leaves [bike,
     * scooter].
     */
    private fun resolveVehicleTypes(
        vehicles: List<Vehicle>?,
        rideIds: List<Int>,
        selectedTypes: List<String>,
        count: Int,
    ): List<String> {
        return if (rideIds.isNotEmpty() && count > 1) {
            listOf(vehicles?.firstOrNull { rideIds.contains(it.id) }?.type ?: "")
        } else {
            var types = vehicleTypes.value
            if (types.isNotEmpty() && selectedTypes.isNotEmpty()) {
                val selected = selectedTypes.filter { types.contains(it) }
                if (selected.isNotEmpty() || selectedTypes.isEmpty()) {
                    types = selected
                }
            }
            types
        }
    }

    /**
     * Counts vehicles of the given type whose location passes i_2.c with the zone area. Parked
     * ones exclude the rider's ride vehicles, and hidden ones are added. It is reached when the
     * sum meets the limit, e.g. 2 parked + 1 hidden with limit 3 gives true.
     */
    private fun isParkingLimitReached(
        area: ArrayList<LatLng>,
        type: String?,
        vehicles: List<Vehicle>,
        rideIds: List<Int>,
        hiddenVehicles: List<HiddenVehicle>,
        limit: Int,
    ): Boolean {
        val parked = vehicles.filter { !rideIds.contains(it.id) }
            .count { it.type == type && i_2.c(area, it.location.latLng()) }
        val hidden = hiddenVehicles.count { it.type == type && i_2.c(area, it.location.latLng()) }
        return parked + hidden >= limit
    }

    /**
     * Consumes the saved value: if wasInRide is set it takes the saved value back. The slot is
     * cleared either way, so a later ride can save again.
     */
    private fun restoreDefaultSelection() {
        val saved = pendingDefaultSelection.value
        if (saved != null) {
            if (wasInRide.value) {
                wasInRide.value = saved
            }
            pendingDefaultSelection.value = null
        }
    }

    /**
     * Refreshes the user data through the launcher; both the result and any error are ignored
     * here.
     */
    fun onRideFinished() {
        launcher.launchRequest(
            viewModelScope,
            request = { vehicleRepository.refreshUser() },
            onError = { },
            onSuccess = { },
        )
    }

    /**
     * Sends exactly one event, in priority order: a pending location-settings intent, then a known
     * location, else unavailable.
     */
    suspend fun centerOnUser() {
        val intent = locationObserverField.locationSettingsIntent.value
        if (intent != null) {
            eventChannel.send(LocationSettingsPendingIntentCenterUser(intent))
            return
        }
        if (locationObserverField.location.value != null) {
            eventChannel.send(LocationAvailable)
            return
        }
        eventChannel.send(LocationUnavailable)
    }

    /**
     * Returns true only when a vehicle was selected and canDeselectVehicle(true) allowed clearing
     * it.
     */
    fun deselectVehicle(): Boolean {
        if (pendingVehicleId.value == null) return false
        if (canDeselectVehicle(true)) {
            pendingVehicleId.value = null
            return true
        }
        return false
    }

    /**
     * Replaces the ride fetcher for these ride ids; a non-null response seeds its state as loaded,
     * so its data is available at once.
     */
    fun updateRideFetcher(rideIds: List<Int>, response: RideResponse?) {
        val fetcher = vehicleRepository.createRideFetcher(rideIds)
        fetcher.onError = { errorHandler.handle(it) }
        fetcher.onSuccess = { ride ->
            if (ride.vehicles.any { it.isRented }) {
                // The earlier wasInRide is saved only once per ride period, because the slot stays
                // non-null until restoreDefaultSelection clears it.
                if (pendingDefaultSelection.value == null) {
                    pendingDefaultSelection.value = wasInRide.value
                    wasInRide.value = true
                }
            }
            rideCount.value = ride.rideCount
            val vehicles = ride.vehicles
            if (vehicles.isNotEmpty() && !isAddingVehicle.value) {
                val selectedId = pendingVehicleId.value
                // Auto-selects the first ride vehicle when nothing is selected, or when the
                // selection is outside the ride ids and no ride is in progress; add-vehicle mode
                // skips this.
                if (selectedId == null || !rideIds.contains(selectedId) && !vehicleRepository.isRideInProgress()) {
                    pendingVehicleId.value = vehicles.first().id
                }
            }
            val route = navigator.navController!!.currentBackStackEntryFlow.first().destination.route
            if (!listOf(
                    "endRideRoute/{argumentPlaceholder}",
                    "endRidePhotoRoute/{argumentPlaceholder}",
                    "walletRoute/{argumentPlaceholder}",
                    "paymentMethodRoute/{argumentPlaceholder}",
                ).contains(route) && ride.insufficientFunds
            ) {
                // Insufficient funds opens its screen unless the current destination is one of the
                // listed end-ride, wallet or payment routes.
                navigator.navigate(insufficientFundsRoute(InsufficientFundsArgs("SHARING", ride.amount, ride.currency)))
            }
        }
        if (response != null) {
            fetcher.state.value = Fetcher.Loaded(SystemClock.elapsedRealtime(), response)
        }
        rideFetcher.value = fetcher
    }

    /**
     * In a multi-vehicle ride, deselection is blocked while a ride is in progress when adding, and
     * when keepRideVehicle is true otherwise. With one vehicle, it is blocked while the selected
     * vehicle is rented or a ride is in progress.
     */
    fun canDeselectVehicle(keepRideVehicle: Boolean): Boolean {
        if (rideCount.value > 1) {
            if (if (isAddingVehicle.value) vehicleRepository.isRideInProgress() else keepRideVehicle) {
                return false
            }
        } else {
            if (selectedVehicleState.value?.isRented == true || vehicleRepository.isRideInProgress()) {
                return false
            }
        }
        return true
    }

    /**
     * One-off commands for the map UI, delivered once each through events.
     */
    interface MapEvent

    data class LocationSettingsPendingIntentCenterUser(val pendingIntent: PendingIntent) : MapEvent

    data class CenterLocation(val location: Location) : MapEvent

    object LocationAvailable : MapEvent

    object LocationUnavailable : MapEvent

    data class CenterLatLngBounds(val latLngBounds: LatLngBounds) : MapEvent
}
