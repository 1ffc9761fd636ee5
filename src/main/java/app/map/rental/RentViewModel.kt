/*
 * Holds the state and actions behind the rental tab's map: the cars and zones it shows, the period
 * searched, the tapped car's quote and the booking made from it. Two polling loaders read the
 * current ride and the map's cars. Flows built on the clock source, the zone store and the quote
 * are combined into what the map draws. Screen events (taps, sheet events, back-stack results)
 * write MutableStateFlows and start cancellable jobs for quotes, car searches and bookings, and a
 * new job of a kind cancels the older one first. Camera moves are not made directly: they are sent
 * as events on a conflated channel, which onMapReady collects and applies to the map.
 */
package app.map.rental

import androidx.compose.runtime.snapshotFlow
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import app.nav.args.RouteArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import home.SheetContent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import map.LocationState
import routing.HomeNavigator
import tormevan.app.ui.screens.home.rental.RentalVehicleSheetUiEvent
import tormevan.app.ui.screens.rentalcalendar.CalendarDialogArgs
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs
import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationArgs
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import tormevan.rider.data.rent.RentalSettings
import tormevan.rider.data.rent.RentalVehiclesResponse
import zones.ZoneStyle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.navigation.navOptions
import app.analytics.AnalyticsLogger
import app.combine.ZoneCombiner
import app.common.DefaultValueProvider
import app.database.ZoneDao
import app.flowmap.MappedZoneFlow
import app.loader.PollingLoader
import app.location.LocationObserver
import app.map.camera.FitBoundsEvent
import app.map.camera.MappedRideFlow
import app.map.camera.MoveToLocationEvent
import app.map.zone.RateRepository
import app.map.zone.ZoneRepository
import app.payment2.LocationConverter
import app.prefs.PreferenceStore
import app.rent.flow.RideFallbackTask
import app.rent.flow.RideFetchTask
import app.rent.flow.RideRepository
import app.rent.flow.VehicleFallbackTask
import app.rent.flow.VehicleFetchTask
import app.fetch.Fetcher
import app.rental.RentalRepository
import app.rider.nav.AppNavigator
import app.rider.nav.NavigationCommand
import app.routes.NavigationCommands
import app.session.ClockSource
import app.settings.UserSettingsSource
import app.state.StateStore
import app.time.TimeConverter
import app.work.JobScheduler
import app.work.KeySelector
import com.google.android.gms.maps.model.LatLngBounds
import com.onesignal.OneSignal
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import tormevan.rider.data.rent.AvailableBookingResponse
import tormevan.rider.data.rent.AvailableCarsResponseSuccess
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.CurrentRideResponse
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.database.zone.ZoneEntity
import java.net.URLEncoder
import kotlin.reflect.KProperty
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * sessionSource is the app.rent.flow repository that the loaders, the car search and
 * bookingsFetcher go through. zoneDao and savedStateHandle are plain parameters, used only while
 * the properties are initialised.
 */
@OptIn(ExperimentalCoroutinesApi::class, SavedStateHandleSaveableApi::class)
class RentViewModel(
    val sessionSource: app.rent.flow.RentalRepository,
    val clockSource: ClockSource,
    val locationSource: LocationObserver,
    val rentalRepository: RentalRepository,
    val userSettingsSource: UserSettingsSource,
    val navigator: AppNavigator,
    val preferenceStore: PreferenceStore,
    val jobScheduler: JobScheduler,
    val zoneRepository: ZoneRepository,
    val stateStore: StateStore,
    val rideRepository: RateRepository,
    zoneDao: ZoneDao,
    savedStateHandle: SavedStateHandle,
    val analyticsLogger: AnalyticsLogger
) : ViewModel() {

    /**
     * While true, refreshTimeSlots leaves the period alone; resetRideState sets it back to false.
     */
    @JvmField var isRideStarted = false
    /**
     * One slot per kind of request: startBooking, onVehicleClick and init cancel the job held here
     * before storing the new one, so two requests of the same kind never run side by side from
     * this class.
     */
    var bookingJob: Job? = null
    var quoteJob: Job? = null
    var initJob: Job? = null

    /**
     * Written by VehicleStatusCollector on each current-ride fetch; null until the first fetch, so
     * nothing is cleared on the first one.
     */
    var lastSeenVersion: Int? = null

    /**
     * The last car passed to onVehicleClick; refresh and the ToggleAddon sheet event quote it
     * again, and do nothing while it is null.
     */
    var selectedVehicle: RentalVehicle? = null

    val eventChannel = Channel<Any>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector, so with several collectors an event
     * reaches only one of them.
     */
    val events = eventChannel.receiveAsFlow()

    val selectedCategoryId = MutableStateFlow<Int?>(null)
    val pendingSelection = MutableStateFlow<Any?>(null)
    val selectedTab = MutableStateFlow(0)
    /**
     * The quote on the card. While it is non-null, back drops it before anything else, a map tap
     * keeps the selected car, startBooking can proceed, and the zones flow takes it into account.
     */
    val availableBooking = MutableStateFlow<AvailableBookingResponseSuccess?>(null)

    /**
     * Reads the current ride on Dispatchers.IO, using the HomeState that VehicleStatusCollector
     * builds from the clock source, with RideFallbackTask as the fallback. resetRideState blanks
     * its cached ride before asking it to refresh.
     */
    val currentRideLoader = PollingLoader(
        RideFetchTask(VehicleStatusCollector(this), sessionSource),
        Dispatchers.IO,
        fallback = RideFallbackTask(sessionSource)
    ).apply {
        refreshInterval = 60000
        onLoaded = RideLoadedHandler(this@RentViewModel)
    }

    val vehicleDetails = MutableStateFlow<Any?>(null)
    val vehicleError = MutableStateFlow<Any?>(null)

    /**
     * The cars on the map; VehicleRequestProvider builds the request from this ViewModel. It is
     * refreshed when the screen starts, after a new period, and on camera idle while no cars are
     * loaded.
     */
    val vehiclesLoader = PollingLoader(
        VehicleFetchTask(sessionSource, VehicleRequestProvider(this)),
        Dispatchers.IO,
        fallback = VehicleFallbackTask(sessionSource)
    ).apply {
        refreshInterval = 60000
    }

    /**
     * transformLatest cancels the running RideStateTransform whenever the key picked by
     * KeySelector changes. WhileSubscribed(5000) keeps the upstream alive for 5000 ms after the
     * last subscriber leaves, and the value is null until the first emission.
     */
    val sessionState = clockSource.observe()
        .distinctUntilChangedBy(KeySelector(17))
        .transformLatest(RideStateTransform(0, this))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val selectedZone = MutableStateFlow<Any?>(null)
    val isLoading = MutableStateFlow(false)
    val startZoneId = MutableStateFlow<Int?>(null)
    val returnZoneId = MutableStateFlow<Int?>(null)
    val bookingStartZoneId = MutableStateFlow<Int?>(null)
    val bookingReturnZoneId = MutableStateFlow<Int?>(null)
    /**
     * An empty startDate counts as no period in refreshTimeSlots, startBooking, onVehicleClick and
     * days. updateRentalDates is what fills this flow with a slot-aligned period.
     */
    val rentalDates = MutableStateFlow(RentalDates())
    val rentalDatesState = rentalDates.asStateFlow()
    val selectedRentalDates = MutableStateFlow(RentalDates())
    val isBookingInProgress = MutableStateFlow(false)
    val bookingError = MutableStateFlow<Any?>(null)
    val selectedOptions = MutableStateFlow<Set<Int>>(emptySet())
    /** The car list's arguments while it shows; the models the rider has been listed so far. */
    val carListArgs = MutableStateFlow<CarListArgs?>(null)
    /**
     * Model ids from each successful search are unioned in, so repeats collapse; resetRideState
     * does not clear this set.
     */
    val seenModelIds = MutableStateFlow<Set<Int>>(emptySet())
    var carsJob: Job? = null
    /** The package chosen for the quote, none until one is chosen. */
    val selectedPackage = MutableStateFlow<Int?>(null)

    /**
     * Backed by the SavedStateHandle, so it outlives process recreation; its default comes from
     * DefaultValueProvider. Only setSelectedPackageId writes it, and selectedPackage is a separate
     * flow.
     */
    private var _selectedPackageId: Int by savedStateHandle.saveable(init = DefaultValueProvider(22))

    /**
     * snapshotFlow re-runs SnapshotSource and emits whenever the Compose state it reads changes;
     * the value is null until the first emission.
     */
    val uiSnapshot = snapshotFlow(SnapshotSource(this, 7))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val message = MutableStateFlow<Any?>(null)

    /**
     * Built like sessionState, but with its own key and transform. CurrentRideStart runs before
     * the first upstream value. It drives zones, showMenuButton, onRentRequested and the sheet
     * events.
     */
    val currentRide: StateFlow<CurrentRideResponse?> = clockSource.observe()
        .distinctUntilChangedBy(KeySelector(18))
        .transformLatest(RideStateTransform(1, this))
        .onStart(CurrentRideStart(this))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val bookingResult = MutableStateFlow<Any?>(null)

    /** The period as the calendar hands it back: the quoted one and the one the cars are searched for. */
    @JvmField val selectedDates = selectedRentalDates
    @JvmField val pendingDates = rentalDates
    @JvmField val loadingState = isLoading
    @JvmField val packageIdState = selectedPackage
    /** The closest free period shown for a car, none while the car list shows. */
    @JvmField val closestAvailabilityState = MutableStateFlow<Any?>(null)
    /** The rental shown in the home, as last read; a booking picked from the upcoming list takes its place. */
    @JvmField val bookingsFetcher = Fetcher({ sessionSource.api.fetchCurrentRide(sessionSource.fleetId, null) }, Dispatchers.IO)

    /** After a new period: the map's cars are read again and the tapped car is quoted for it. */
    fun refresh(scope: CoroutineScope) {
        // Launched on the caller's scope, so leaving that scope cancels the re-read and the
        // re-quote.
        scope.launch {
            vehiclesLoader.refresh()
            // Re-quotes the car tapped last; when no car has been tapped, only the cars are
            // re-read.
            selectedVehicle?.let(::onVehicleClick)
        }
    }

    /**
     * CONFLATED keeps only the newest camera event, so moves sent before onMapReady starts
     * collecting, or while it is busy, collapse into the last one. trySend does not suspend.
     */
    val cameraEvents = Channel<Any>(Channel.CONFLATED)
    val cameraEventFlow = cameraEvents.receiveAsFlow()

    val mapZoneState = MappedZoneFlow(
        1,
        zoneRepository.zoneState.filterNotNull().distinctUntilChangedBy(KeySelector(19))
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * combine emits only after each of its three sources has emitted once, so until then zones
     * holds the empty list. The ride source only ever sees non-null values of currentRide.
     */
    val zones: StateFlow<List<ZoneEntity>> = combine(
        zoneDao.observeZones().onEach(ZoneUpdateHandler(this)),
        MappedRideFlow(currentRide.filterNotNull(), 1),
        availableBooking,
        ZoneCombiner(1)
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    val zoneFlow = app.state.MutableFlowState(zones)

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so the properties
     * declared below this block are not yet initialised while it runs.
     */
    init {
        OneSignal.InAppMessages.addTrigger("screen", "rent")
        initJob?.cancel()
        initJob = viewModelScope.launch(block = RentInitializer(this))
    }

    fun getSelectedPackageId(): Int = _selectedPackageId

    /**
     * Suspends until the clock source and the settings have each given a value, then sets
     * rentalDates to the next slot start plus bookingDurationMinutes. A bookingSlotMinutes of zero
     * throws ArithmeticException.
     */
    suspend fun updateRentalDates() {
        var date = TimeConverter.toLocalDateTime(clockSource.observe().first()).atZone(ZoneId.systemDefault())
        val now = date
        val settings = userSettingsSource.observeSettings().filterNotNull().first()

        val interval = settings.bookingSlotMinutes
        val slotsPerDay = 1440 / interval

        // Round the current time up to the start of the next booking slot
        var alignedSlot = (now.minute + now.hour * 60) / interval + 1
        // Only reached when the interval does not divide 1440. With a 50-minute interval
        // slotsPerDay is 28; at 23:40 the slot is 1420 / 50 + 1 = 29, so the start becomes next
        // day 00:00 instead of 29 * 50 = 1450 minutes, i.e. 00:10.
        if (alignedSlot > slotsPerDay) {
            date = date.plusDays(1)
            alignedSlot = 0
        }

        val slotTime = date.truncatedTo(ChronoUnit.DAYS).plusMinutes((alignedSlot * interval).toLong())
        // Formats without zone or offset, which is the form LocalDateTime.parse reads back in
        // refreshTimeSlots and days.
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        rentalDates.value = RentalDates(
            startDate = slotTime.format(formatter),
            endDate = slotTime.plusMinutes(settings.bookingDurationMinutes.toLong()).format(formatter)
        )
    }

    /**
     * Keeps a period that starts now or later; an empty period, or one that has already started,
     * is replaced by updateRentalDates. Nothing changes while a ride is started.
     */
    suspend fun refreshTimeSlots() {
        if (isRideStarted) return

        val currentSelection = rentalDates.value
        val now = TimeConverter.toLocalDateTime(clockSource.observe().first()).atZone(ZoneId.systemDefault())
        if (currentSelection.startDate.isNotEmpty() &&
            !LocalDateTime.parse(currentSelection.startDate).isBefore(now.toLocalDateTime())
        ) return

        updateRentalDates()
    }

    fun emitParkZoneBadges() {
        val parkZones = zones.value.filter { it.type == "ParkZone" && it.badge != null }
        // LatLngBounds.Builder.build throws when no point was included, so with no badged park
        // zone no camera event is sent.
        if (parkZones.isEmpty()) return

        val builder = LatLngBounds.Builder()
        for (zone in parkZones) {
            // The filter above already keeps only zones whose badge is non-null.
            builder.include(zone.badge!!.coordinates.toLatLng())
        }
        cameraEvents.trySend(FitBoundsEvent(builder.build()))
    }

    /**
     * Prefers the rider's known location; without one, it falls back to fitting the park zone
     * badges.
     */
    fun emitLocationOrBadges() {
        val location = locationSource.location.value
        if (location != null) {
            cameraEvents.trySend(MoveToLocationEvent(location))
            return
        }
        emitParkZoneBadges()
    }

    fun openZoneInfo(zone: ZoneEntity) {
        val args = ZoneInfoArgs(zone.primaryKey, zone.type, zone.timezone, zone.data, zone.workHours)
        // Moshi serialises the whole ZoneInfoArgs to JSON, which is then URL-encoded into the
        // single route argument.
        val json = Moshi.Builder().build().adapter(ZoneInfoArgs::class.java).toJson(args)
        // Escape '%' and '+' so they survive URL decoding of the route argument
        val encoded = URLEncoder.encode(json.replace("%", "%25", false).replace("+", "%2B", false), "utf-8")
        val route = "zoneInfoRoute/{argumentPlaceholder}".replace("{argumentPlaceholder}", encoded, false)
        // launchSingleTop stops repeated taps from stacking a second zone-info screen on top of an
        // identical one.
        navigator.navigate(NavigationCommand(route, navOptions { launchSingleTop = true }, null))
    }

    fun startBooking(scope: CoroutineScope) {
        // Any missing booking zone, quote or start date makes the call return without a request
        // and without an error. The period used is selectedRentalDates, the quote's period, not
        // the searched one.
        val startZone = bookingStartZoneId.value ?: return
        val returnZone = bookingReturnZoneId.value ?: return
        val dates = selectedRentalDates.value
        val response = availableBooking.value ?: return
        val bookingId = response.booking.id
        if (dates.startDate.isEmpty()) return

        bookingJob?.cancel()
        bookingJob = jobScheduler.launchRequest(
            scope,
            request = BookingRequest(this, startZone, returnZone, dates, bookingId),
            onError = BookingErrorHandler(this)
        )
    }

    /**
     * A car tapped on the map becomes the selected car, and its model is quoted for the chosen
     * period (the home tab's period until one is picked); the quote or its refusal is handled by
     * BookingResponseHandler.
     */
    fun onVehicleClick(vehicle: RentalVehicle) {
        selectedVehicle = vehicle
        selectedVehicleId.value = vehicle.id
        // The quote period sticks once set: for example, after a car was quoted for the calendar's
        // dates, tapping another car keeps those dates; only an empty selection falls back to the
        // home tab's period.
        val dates = selectedRentalDates.value.takeIf { it.startDate.isNotEmpty() } ?: rentalDates.value
        // Stored so that startBooking later books the same period this quote was made for.
        selectedRentalDates.value = dates
        quoteJob?.cancel()
        quoteJob = jobScheduler.launchRequest(
            viewModelScope,
            request = {
                val quote = AvailableBookingRequestLambda(this, vehicle.modelId, 0, dates, 1).invoke()
                BookingResponseHandler(this).invoke(quote as AvailableBookingResponse)
            },
            onError = BookingErrorHandler(this)
        )
    }

    /**
     * Searches the cars free for the home tab's period (with [minSeats] to [maxSeats] seats) and
     * opens the car list on them; a refusal shows the server's message (AvailableCarsResultHandler).
     */
    fun searchAvailableCars(minSeats: Int?, maxSeats: Int?) {
        // The period is captured when the search starts; changing rentalDates afterwards does not
        // affect this request.
        val dates = rentalDates.value
        carsJob?.cancel()
        carsJob = jobScheduler.launchRequest(
            viewModelScope,
            request = {
                isLoading.value = true
                try {
                    val result = sessionSource.availableCars(minSeats, maxSeats, dates.startDate, dates.endDate)
                    AvailableCarsResultHandler(dates, this, minSeats, maxSeats).invoke(result)
                    if (result is AvailableCarsResponseSuccess) seenModelIds.value += result.models.map { it.id }
                } finally {
                    // The finally resets the spinner on success, failure and cancellation alike.
                    isLoading.value = false
                }
            },
            onError = BookingErrorHandler(this)
        )
    }

    /**
     * A rental car that can be shown takes precedence: the camera goes to it and nothing else
     * happens. Otherwise displayRide moves the camera to the rider or the zones, emitForDisplay
     * opens the rent route, and with both false nothing happens.
     */
    fun onRentRequested(displayRide: Boolean, emitForDisplay: Boolean) {
        val currentRide = currentRide.value
        if (!showVehicleOnMap(currentRide?.vehicle)) {
            if (displayRide) {
                emitLocationOrBadges()
                return
            }
            if (emitForDisplay) {
                navigator.navigate(NavigationCommands.rentCommand())
            }
        }
    }

    /**
     * With state true, zone is the pickup: the return zone is filled in only when that zone lists
     * exactly one return id matching a park zone, and is cleared otherwise. With state false, zone
     * is the return: the pickup is set when exactly one park zone lists it as a return, and is
     * null otherwise.
     */
    fun selectReturnZone(zone: Int?, state: Boolean) {
        val parkZones = zones.value.filter { it.type == "ParkZone" }
        var returnZone: Int? = null

        if (state) {
            startZoneId.value = zone
            val selectedZone = parkZones.firstOrNull { it.id == zone }
            val returnZoneIds = selectedZone?.returnZoneIds
            if (returnZoneIds != null && returnZoneIds.size == 1) {
                // A single return id that is not among the park zones leaves the return zone open.
                returnZone = parkZones.firstOrNull { it.id == returnZoneIds[0] }?.id
            }
            returnZoneId.value = returnZone
            return
        }

        val matchingZones = parkZones.filter { it.returnZoneIds?.contains(zone) == true }
        // returnZone is still null on this path, so any count other than one clears the pickup.
        startZoneId.value = if (matchingZones.size == 1) matchingZones.single().id else returnZone
        returnZoneId.value = zone
    }

    fun setSelectedPackageId(selectedPackageId: Int) {
        _selectedPackageId = selectedPackageId
    }

    fun resetRideState() {
        pendingSelection.value = null
        selectedCategoryId.value = null
        startZoneId.value = null
        returnZoneId.value = null
        bookingStartZoneId.value = null
        bookingReturnZoneId.value = null
        selectedOptions.value = emptySet()
        selectedZone.value = null
        availableBooking.value = null
        isRideStarted = false
        bookingResult.value = null

        // The cached ride and vehicle are blanked before refresh, so observers of the loader stop
        // showing the old ride before the new read arrives; a null state stays null.
        val loaderState = currentRideLoader.state
        val loaded = loaderState.value
        loaderState.value = loaded?.copy(data = loaded.data.copy(ride = null, vehicle = null))
        currentRideLoader.refresh()
        viewModelScope.launch(block = RideResetTask(this))
    }

    /**
     * Returns true only when a camera event was sent. Coordinates of exactly 0.0, 0.0 count as no
     * position. When the rider's location is known and available, the bounds take in both the
     * rider and the car; otherwise the camera centres on the car.
     */
    fun showVehicleOnMap(vehicle: RentalVehicle?): Boolean {
        if (vehicle != null && !vehicle.locationHidden) {
            val coordinates = vehicle.coordinates
            if (coordinates.latitude != 0.0 || coordinates.longitude != 0.0) {
                val myLocation = locationSource.location.value
                if (myLocation != null && locationSource.locationAvailable.value == true) {
                    val builder = LatLngBounds.Builder()
                    builder.include(coordinates.toLatLng())
                    builder.include(LocationConverter.toLatLng(myLocation))
                    cameraEvents.trySend(FitBoundsEvent(builder.build()))
                } else {
                    cameraEvents.trySend(MoveToLocationEvent(coordinates.toLocation()))
                }
                return true
            }
        }
        return false
    }

    // --- The rental tab's screen (app.ui.rental.RentalScreen) ---

    /** The quote shown on the card, as the screen names it. */
    val bookingResponse get() = availableBooking
    /**
     * The same flows under the names the screen uses; writes through these getters reach the
     * originals.
     */
    val selectedAddons get() = selectedOptions
    val selectedPlanId get() = selectedPackage
    val pickupZoneId get() = startZoneId
    val dropOffZoneId get() = returnZoneId

    /** A refused quote, booking or search, as a notice over the map until its OK. */
    val sheetContent: StateFlow<SheetContent?> = bookingError
        .map { error -> (error as? String)?.let { SheetContent(null, it, "OK") } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** True while the rider looks for another car although a rental runs; its car is shown otherwise. */
    val isOpen = MutableStateFlow<Boolean?>(null)
    /**
     * The car whose quote or card is open. A map tap clears it only while no quote is shown.
     */
    val selectedVehicleId = MutableStateFlow<Int?>(null)
    val vehiclesResponse: StateFlow<RentalVehiclesResponse?> = vehiclesLoader.state.map { it?.data }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /** The menu button (the rental's details) shows while the rider has a rental. */
    val showMenuButton: StateFlow<Boolean> = currentRide.map { it?.rental != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /** The payment method the booking is paid with, once one is chosen. */
    val selectedPaymentMethod = MutableStateFlow<SelectedPaymentMethod?>(null)
    /** Started days of the searched period. */
    val duration: StateFlow<Int> = rentalDates.map(::days).stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /** Started days of [dates] (none while a date is missing). */
    fun days(dates: RentalDates) = if (dates.startDate.isEmpty() || dates.endDate.isEmpty()) 0
        else Math.ceil(ChronoUnit.MINUTES.between(LocalDateTime.parse(dates.startDate), LocalDateTime.parse(dates.endDate)) / 1440.0).toInt()
    /** The car whose marker shows its info. */
    var previewVehicle by mutableStateOf<RentalVehicle?>(null)
    val mapConfig = MapConfig(ZoneStyle(0x331E6FD9, 0xFF1E6FD9.toInt(), 4f))
    /** The rental settings as last read (the currency of the map's prices). */
    val settingsRepository = RentalSettingsState(userSettingsSource.observeSettings().catch { emit(null) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null))
    /**
     * Set once by onMarkersRendered and not reset here, so the automatic camera placement happens
     * once per ViewModel.
     */
    private var cameraPlaced = false

    fun onScreenStarted() {
        vehiclesLoader.refresh()
        currentRideLoader.refresh()
        // refreshPeriod runs in viewModelScope, so it is not tied to the caller.
        viewModelScope.launch { refreshPeriod(this@RentViewModel) }
    }

    /**
     * Back on the home: the car list is closed; after an extension in the calendar, or the cancel of the
     * booking the home holds, the rental is read again.
     */
    fun onBackStackChanged(entry: NavBackStackEntry) {
        // Any back-stack entry that is at least STARTED closes the car list.
        if (entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) carListArgs.value = null
        // remove both reads and deletes the result, so each result is acted on once. The cancel
        // result is removed before the check below in every case.
        val cancelled = entry.savedStateHandle.remove<Int>("BookingCancelledResult")
        // Re-reads when an extension came back, or when the cancelled booking is the rental the
        // home shows. The same check drops the extension key too, unless a cancel already matched,
        // since || stops at the first true operand.
        if (entry.savedStateHandle.remove<Any>("BookingExtendedCalendarResult") != null ||
            cancelled != null && cancelled == (bookingsFetcher.cacheState.value?.data as? CurrentRideResponse)?.rental?.id) {
            // The cache is emptied before invalidate, so readers of cacheState see no rental
            // rather than the stale one until a new value is written.
            bookingsFetcher.cacheState.value = null
            bookingsFetcher.invalidate()
        }
    }

    /** Back drops the quote; without one it leaves the search for another car. */
    fun onBackButtonClick() {
        if (availableBooking.value != null) {
            availableBooking.value = null
            selectedVehicleId.value = null
        } else {
            isOpen.value = false
        }
    }

    fun onLocationClick(display: Boolean) = onRentRequested(display, false)

    /** The card is closed: the booking started here is dropped and the home shell shows its map. */
    fun onCloseClick(navigator: HomeNavigator) {
        // The ride state is reset before the tab closes, so the home shell does not get the quote
        // or zone selection started here.
        resetRideState()
        selectedVehicleId.value = null
        navigator.closeTab()
    }

    fun onSheetAction(content: SheetContent, scope: CoroutineScope, context: Context) {
        // A null error turns sheetContent back to null, which removes the notice.
        bookingError.value = null
    }

    /** The map is there: it shows the rider's rental car, else the rider's place or the rental zones. */
    fun onMapAvailable(navigator: HomeNavigator) = onRentRequested(true, false)

    fun onVehicleSheetUiEvent(event: RentalVehicleSheetUiEvent) {
        val rental = currentRide.value?.rental
        when (event) {
            // The current pickup and return are copied into the booking fields first, because
            // startBooking reads only those. When either one is missing, the location picker opens
            // for the pickup if that is what is missing, otherwise for the return.
            RentalVehicleSheetUiEvent.Book -> {
                bookingStartZoneId.value = startZoneId.value
                bookingReturnZoneId.value = returnZoneId.value
                if (startZoneId.value == null || returnZoneId.value == null) {
                    navigate(RouteArgs.route("rentSelectLocationRoute/{argumentPlaceholder}", RentSelectLocationArgs(startZoneId.value == null)))
                } else {
                    startBooking(viewModelScope)
                }
            }
            is RentalVehicleSheetUiEvent.ToggleAddon -> {
                // Toggles the addon id in or out of the set, then quotes the selected car again
                // with the new set.
                selectedOptions.value = selectedOptions.value.let { if (event.addonId in it) it - event.addonId else it + event.addonId }
                selectedVehicle?.let(::onVehicleClick)
            }
            RentalVehicleSheetUiEvent.PickDates -> {
                val dates = rentalDates.value
                navigate(RouteArgs.route("calendarRoute/{argumentPlaceholder}", CalendarDialogArgs(dates.startDate, dates.endDate, null, null)))
            }
            is RentalVehicleSheetUiEvent.PickPlace ->
                navigate(RouteArgs.route("rentSelectLocationRoute/{argumentPlaceholder}", RentSelectLocationArgs(event.isPickup)))
            // Extend and Cancel do nothing without a rental, and ReportDamage does nothing without
            // a vehicle; the damage report still opens when the rental id is null.
            RentalVehicleSheetUiEvent.Extend -> if (rental != null) navigate(RouteArgs.route("calendarRoute/{argumentPlaceholder}",
                CalendarDialogArgs(rental.startDate, rental.endDate, null, null, rental.id, rental)))
            RentalVehicleSheetUiEvent.ReportDamage -> currentRide.value?.vehicle?.let {
                navigate(RouteArgs.route("reportDamageRoute/{argumentPlaceholder}", ReportDamageArgs(it.id, rental?.id)))
            }
            RentalVehicleSheetUiEvent.Cancel -> if (rental != null)
                navigate(RouteArgs.route("cancelBookingRoute/{argumentPlaceholder}", CancelBookingArgs(rental.id)))
        }
    }

    fun openUpcomingBookings() = navigate("rentalUpcomingBookingsRoute")

    /**
     * launchSingleTop here too, so the same route is not stacked twice.
     */
    private fun navigate(route: String) = navigator.navigate(NavigationCommand(route, navOptions { launchSingleTop = true }, null))

    /** Moves the map's camera as the home asks (the rider, a car, the zones) while the map shows. */
    suspend fun onMapReady(locationState: LocationState, context: Context) {
        // Suspends for as long as the caller's coroutine lives. Events that arrive while the map
        // is null are consumed and dropped. The 120 passed to newLatLngBounds is the padding in
        // pixels, and 15f is the zoom level.
        cameraEventFlow.collect { event ->
            when (event) {
                is FitBoundsEvent -> locationState.map?.animateCamera(CameraUpdateFactory.newLatLngBounds(event.bounds, 120))
                is MoveToLocationEvent -> locationState.map?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(LatLng(event.location.latitude, event.location.longitude), 15f))
            }
        }
    }

    /** The running rental's car on the map (the marker replaces the one drawn before). */
    fun showRideRoute(locationState: LocationState, context: Context, ride: CurrentRideResponse?, rideRoute: MutableState<Any?>) {
        (rideRoute.value as? Marker)?.remove()
        // The old marker is removed first, so at most one ride marker stays. No marker is drawn
        // without a rental, for a hidden location, or while the map is null.
        val vehicle = ride?.vehicle?.takeIf { ride.rental != null && !it.locationHidden }
        rideRoute.value = vehicle?.let { locationState.map?.addMarker(MarkerOptions().position(it.coordinates.toLatLng()).title(it.name)) }
    }

    fun onZonesClick() = emitParkZoneBadges()

    fun onMapClick() {
        // While a quote is shown, the selected car stays so that the card keeps its vehicle.
        if (availableBooking.value == null) selectedVehicleId.value = null
    }

    /** Cars standing together: the first is quoted. */
    fun onClusterClick(vehicles: List<RentalVehicle>, position: LatLng) = onVehicleClick(vehicles.first())

    fun onVehicleLongClick(vehicle: RentalVehicle) = showVehicleOnMap(vehicle)

    /** The first markers drawn: the camera goes to the rider or the rental zones once. */
    fun onMarkersRendered() {
        // The flag is set before the camera event is sent, so any later render finds it already
        // set and does nothing.
        if (!cameraPlaced) {
            cameraPlaced = true
            emitLocationOrBadges()
        }
    }

    fun onPreviewVehicleChange(vehicle: RentalVehicle?) {
        previewVehicle = vehicle
    }

    /** The camera stopped: cars not read yet are read. */
    fun onCameraIdle(locationState: LocationState, vehicles: RentalVehiclesResponse?) {
        // Only an absent car list triggers a read; moving the camera over loaded cars does not.
        if (vehicles == null) vehiclesLoader.refresh()
    }

    /** The payment method a booking is paid with. */
    data class SelectedPaymentMethod(val id: String)

    /** The rental settings as the screen reads them. */
    class RentalSettingsState(private val settings: StateFlow<RentalSettings?>) {
        fun riderSettings() = settings
    }

    /** How the map draws the rental zones. */
    data class MapConfig(val zoneStyle: ZoneStyle)

    companion object {
        /** The properties RentViewModel keeps through delegates (the saved package id). */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(RentViewModel::_selectedPackageId)
    }
}
