package app.map

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.activity.result.ActivityResult
import androidx.core.location.LocationManagerCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.localization.TranslationsRepository
import app.nav.args.RouteArgs
import app.payment2.MapGeometry
import app.payment2.ReactionTestNavigationFactory
import app.ride.routes.ExpandToggle
import app.sharing.map.OpenTutorial
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import destinations.paymentMethodDestination
import destinations.routeWithArgs
import errors.apiErrorDestination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import onboarding.OnboardingStep
import permissions.LocationPermissionState
import tormevan.app.data.vehicle.VehiclePricingResponse
import tormevan.app.ui.screens.codescan.ScanCodeArgs
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs
import tormevan.app.ui.screens.startride.StartRideArgs
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import tormevan.core.data.map.Coordinates
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.map.Zone
import tormevan.rider.data.map.Zones
import tormevan.rider.data.payment.PaymentMethod
import tormevan.rider.data.vehicle.HiddenVehicle
import tormevan.rider.data.vehicle.Parking
import tormevan.rider.data.vehicle.Ride
import tormevan.rider.data.vehicle.RideResponse
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station
import tormevan.rider.data.vehicle.VehicleStatusResponse
import tormevan.rider.data.vehicle.VehiclesResponse
import tormevan.rider.database.zone.ZoneEntity
import vehicletype.VehicleTypeInfo
import zones.ZoneItem
import app.image.ImageStore
import app.location.LocationObserver
import app.map.zone.RateRepository
import app.prefs.PreferenceStore
import app.rider.nav.FlowCollector
import controlflow.ControlFlowCategory
import fleet.FleetJoinRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.AppNavigator
import navigation.NavigationCommand
import navigation.NavigationController
import tormevan.rider.data.app.ControlFlow

/**
 * The home screen (homeRoute): the services that the rider's settings enable, shown as its tabs;
 * the side menu's opening asked for by the tabs' content; the rider's answer to the notification
 * permission, kept in the preferences. Its sharing tab's map (app.payment2.RiderMapScreen): the
 * vehicles, stations, parking places and zones of the rider's fleets, the filters, the selected
 * vehicle with its prices, the running rides and reservation, the first-run onboarding.
 */
class HomeViewModel(
    val navigator: AppNavigator,
    val preferenceStore: PreferenceStore,
    val fleetRepository: FleetJoinRepository,
    val navigationController: NavigationController,
    val rateRepository: RateRepository,
    val requestRunner: FlowCollector,
    /** SwitchingProvider's ScreenManager (a type no file holds); the home screen reads nothing of it. */
    val screenManager: Any?,
    val analytics: ImageStore,
    val locationProvider: LocationObserver,
) : ViewModel() {
    private val _controlFlows = MutableStateFlow<List<ControlFlow>?>(null)

    /** The enabled services of the settings, null until they are read. */
    val controlFlows = _controlFlows.asStateFlow()

    private val drawerRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Each request of the tabs' content to open the side menu. */
    val drawerEvents = drawerRequests.asSharedFlow()

    /** Reads the settings' services; a failed read keeps what was read before. */
    fun refresh() {
        requestRunner.launchRequest(viewModelScope, request = { fleetRepository.api.riderSettings() },
            onSuccess = { _controlFlows.value = it.enabledControlFlows }, onError = {})
    }

    fun openNavigationDrawer() {
        drawerRequests.tryEmit(Unit)
    }

    /** The tab shown: the category asked for when the settings enable it, else their first service. */
    fun selectableCategory(wanted: ControlFlowCategory?): ControlFlowCategory? {
        val flows = controlFlows.value ?: return wanted
        val enabled = flows.mapNotNull { flow -> ControlFlowCategory.entries.firstOrNull { it.key == flow.key } }
        return wanted?.takeIf { it in enabled } ?: enabled.firstOrNull()
    }

    fun onCategoryShown(category: ControlFlowCategory) {
        analytics.track("HOME_TAB_" + category.type)
    }

    fun setNeverAskAgainPostNotificationPermission() = savePostNotificationAnswer(true)

    fun resetNeverAskAgainPostNotificationPermission() = savePostNotificationAnswer(false)

    private fun savePostNotificationAnswer(neverAskAgain: Boolean) {
        viewModelScope.launch { preferenceStore.edit { it[NEVER_ASK_POST_NOTIFICATIONS] = neverAskAgain } }
    }

    /** Whether the rider refused the notification permission, so that it is not asked again. */
    suspend fun neverAskAgainPostNotificationPermission(): Boolean =
        preferenceStore.data.first()[NEVER_ASK_POST_NOTIFICATIONS] == true

    // --- the sharing tab's map ---

    /** The rider settings as the map reads them; null until first read. */
    class SettingsStore {
        internal val current = MutableStateFlow<RiderSettings?>(null)

        fun settings(): StateFlow<RiderSettings?> = current.asStateFlow()
    }

    /** Whether the device's location is on; read again after the rider was sent to turn it on. */
    class LocationEnabledState(private val context: Context) {
        private val enabled = MutableStateFlow(read())
        val isEnabled: StateFlow<Boolean> = enabled.asStateFlow()

        fun refresh() {
            enabled.value = read()
        }

        private fun read(): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
            return LocationManagerCompat.isLocationEnabled(manager)
        }
    }

    /** The zones' colours by zone type (the colour the server gives that type's first zone). */
    data class MapStyle(val zoneColors: Map<String, Int>)

    val translationStore = TranslationsRepository(fleetRepository.context)
    val settingsStore = SettingsStore()
    val locationState = LocationEnabledState(fleetRepository.context)

    private val _onboardingStep = MutableStateFlow<OnboardingStep?>(null)
    val onboardingStep = _onboardingStep.asStateFlow()

    private val response = MutableStateFlow<VehiclesResponse?>(null)
    private val zoneEntities = MutableStateFlow<List<ZoneEntity>?>(null)
    private val rides = MutableStateFlow(RideResponse())
    private val _parkingPoints = MutableStateFlow<List<Parking>?>(null)
    val parkingPoints = _parkingPoints.asStateFlow()
    private val _reservedVehicleIds = MutableStateFlow<Set<Int>>(emptySet())
    val reservedVehicleIds = _reservedVehicleIds.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _showParkingPoints = MutableStateFlow(true)
    val showParkingPoints = _showParkingPoints.asStateFlow()
    private val _showStations = MutableStateFlow(true)
    val showStations = _showStations.asStateFlow()
    private val _selectedVehicleTypes = MutableStateFlow<List<String>>(emptyList())
    val selectedVehicleTypes = _selectedVehicleTypes.asStateFlow()

    private val _selectedVehicle = MutableStateFlow<SharingVehicle?>(null)
    val selectedVehicle = _selectedVehicle.asStateFlow()
    private val pricing = MutableStateFlow<VehiclePricingResponse?>(null)

    /** The selected vehicle's prices, one option a price group. */
    val bookingOptions = pricing.map { it?.groups.orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The selected vehicle's promotion and notice. */
    val promoBanners = pricing.map { listOfNotNull(it?.promotion, it?.notice) }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _selectedPaymentMethod = MutableStateFlow<PaymentMethod?>(null)

    /** The method chosen on the payment method screen (its result to homeRoute); null before. */
    val selectedPaymentMethod = _selectedPaymentMethod.asStateFlow()

    val activeRides: StateFlow<List<Ride>> = rides.map { r -> listOfNotNull(r.ride?.takeIf { it.endedAt == null }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val hasActiveRide = rides.map { it.rideIds.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The vehicles of the running (group) ride, by id as text. */
    val groupRideVehicleIds = rides.map { r -> r.vehicles.map { it.id.toString() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val maxGroupRideVehicles = settingsStore.current.map { it?.maxGroupRideVehicles ?: 1 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 1)

    /** The types of the vehicles loaded, in order of first appearance. */
    val vehicleTypes = response.map { r -> r?.vehicles.orEmpty().mapNotNull { it.vehicleType }.distinct() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val vehicleTypeInfos: StateFlow<List<VehicleTypeInfo>?> = response.map { r ->
        r?.vehicles?.filter { it.typeId != null }?.groupBy { it.typeId!! }
            ?.map { (typeId, ofType) -> VehicleTypeInfo(typeId, ofType.first().vehicleType, ofType.size) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The types shown: in a group ride (room for more than one vehicle) only the type of its
     * vehicles; else the selected types that are loaded, or every type when none of them is.
     */
    private val shownTypes = combine(response, groupRideVehicleIds, maxGroupRideVehicles, selectedVehicleTypes, vehicleTypes) {
            r, groupIds, max, selected, types ->
        if (groupIds.isNotEmpty() && max > 1) {
            listOfNotNull(r?.vehicles?.firstOrNull { it.id.toString() in groupIds }?.vehicleType)
        } else {
            selected.filter { it in types }.ifEmpty { types }
        }
    }

    private fun shown(vehicles: List<SharingVehicle>, types: List<String>, groupIds: List<String>) =
        vehicles.filter { it.vehicleType in types || it.vehicleType == null || it.id.toString() in groupIds }

    /** The vehicles standing free on the map, of the types shown; null until loaded. */
    val vehicles: StateFlow<List<SharingVehicle>?> = combine(response, shownTypes, groupRideVehicleIds) { r, types, groupIds ->
        r?.let { shown(it.vehicles.filter { v -> v.stationId == null }, types, groupIds) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The vehicles docked at stations, of the types shown; null until loaded. */
    val stationVehicles: StateFlow<List<SharingVehicle>?> = combine(response, shownTypes, groupRideVehicleIds) { r, types, groupIds ->
        r?.let { shown(it.vehicles.filter { v -> v.stationId != null }, types, groupIds) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val hiddenVehicles: StateFlow<List<HiddenVehicle>> = response.map { it?.hiddenVehicles.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val stations: StateFlow<List<Station>> = response.map { it?.stations.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Each station with the number of vehicles shown docked at it. */
    val stationMarkers: StateFlow<List<Pair<Station, Int>>> = combine(stations, stationVehicles) { all, docked ->
        all.map { station -> station to docked.orEmpty().count { it.stationId == station.id } }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The zones open now for the types shown (a zone without types is for all); a zone is not
     * available once, for any of its parking limits, the vehicles parked inside (those not in the
     * group ride, and the hidden ones) reach the limit.
     */
    val zones: StateFlow<List<ZoneItem>?> = combine(zoneEntities, shownTypes, response, groupRideVehicleIds) { all, types, r, groupIds ->
        all?.filter { zone -> isOpen(zone) && (zone.vehicleTypes.isEmpty() || zone.vehicleTypes.any { it in types }) }
            ?.map { zone -> ZoneItem(zone, zone.parkingLimits.orEmpty().none { parkingLimitReached(zone, it.vehicleType, it.limit, r, groupIds) }) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val mapStyle: MapStyle
        get() = MapStyle(zoneEntities.value.orEmpty().filter { it.color != null }.groupBy { it.type }
            .mapValues { (_, ofType) -> parseColor(ofType.first().color!!) })

    private val eventChannel = Channel<Any>(Channel.BUFFERED)

    /** Events for the home's handler (NavRouteHandler case 3): the sharing tutorial. */
    val events = eventChannel.receiveAsFlow()
    private val mapEventChannel = Channel<HomeMapEvent>(Channel.BUFFERED)
    val mapEvents = mapEventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            if (preferenceStore.data.first()[ONBOARDING_DONE] != true) _onboardingStep.value = OnboardingStep.FindVehicle
        }
    }

    /** Loads the map's content: settings, vehicles and stations, zones, parking places, rides and the reservation. */
    fun loadMap() {
        requestRunner.launchRequest(viewModelScope, onStart = { _isLoading.value = true }, request = {
            val api = fleetRepository.api
            val fleets = api.fleets()
            val fleetId = fleets.selectedFleetId ?: fleets.fleets.firstOrNull()?.id
            MapContent(api.riderSettings(), api.vehicles(null), fleetId?.let { zoneRows(api.zones(it)) }.orEmpty(),
                api.parkingPlaces(PARKING_PLACES).places, api.currentRide(), api.reservation().vehicle?.id)
        }, onSuccess = { content ->
            settingsStore.current.value = content.settings
            _controlFlows.value = content.settings.enabledControlFlows
            response.value = content.vehicles
            zoneEntities.value = content.zones
            _parkingPoints.value = content.parking
            val missedBefore = rides.value.isAbleToRide
            rides.value = content.rides
            // Funds found missing open their dialog with the missing amount, unless a ride-ending or payment screen is
            // shown; a closed dialog stays closed while the next answers still say so.
            if (content.rides.isAbleToRide && !missedBefore && navigator.navController.currentBackStackEntry?.destination?.route !in FUNDS_SKIPPED_ROUTES) {
                val missing = Math.round(-(content.rides.remainingBalance ?: 0.0) * 100)
                navigator.navigate(routeWithArgs(INSUFFICIENT_FUNDS_ROUTE, InsufficientFundsArgs::class.java, InsufficientFundsArgs(missing)))
            }
            _reservedVehicleIds.value = setOfNotNull(content.reservedVehicleId)
            // A selected vehicle is shown as now loaded; one no longer loaded is let go.
            _selectedVehicle.value = _selectedVehicle.value?.let { selected -> content.vehicles.vehicles.firstOrNull { it.id == selected.id } }
            _isLoading.value = false
        }, onError = { error ->
            _isLoading.value = false
            navigator.navigate(apiErrorDestination(error))
        })
    }

    private class MapContent(val settings: RiderSettings, val vehicles: VehiclesResponse, val zones: List<ZoneEntity>,
        val parking: List<Parking>, val rides: RideResponse, val reservedVehicleId: Int?)

    fun onScreenResumed() {
        locationState.refresh()
        loadMap()
    }

    /** Centres on the rider once the map shows, when their position is known. */
    fun onMapShown() {
        locationProvider.location.value?.let { mapEventChannel.trySend(HomeMapEvent.CenterOn(LatLng(it.latitude, it.longitude), USER_ZOOM)) }
    }

    /** The rides to end that the home hears of from the screens above it. */
    val endRideRequests = Channel<Ride>(Channel.CONFLATED)

    /** The home's back-stack entry (homeRoute), where the screens above leave their results. */
    private val homeEntry = MutableStateFlow<NavBackStackEntry?>(null)

    init {
        // A vehicle's code, scanned or typed, that the scan hands back to the home starts a ride on it.
        val onCode: suspend (Any?) -> Unit = { onVehicleCode(it as String) }
        ExpandToggle.observeResult(homeEntry, SCAN_CODE_RESULT, viewModelScope, onCode)
        // The insufficient-funds dialog's End the ride ends the running ride as the home's own End the ride does.
        val onEndRide: suspend (Any?) -> Unit = { activeRides.value.firstOrNull()?.let { endRideRequests.send(it) } }
        ExpandToggle.observeResult(homeEntry, END_RIDE_RESULT, viewModelScope, onEndRide)
    }

    /**
     * The vehicle whose code [code] is opens its start (see [openStart]); with no vehicle of that code the
     * error dialog says so.
     */
    fun onVehicleCode(code: String) {
        val api = fleetRepository.api
        requestRunner.launchRequest(viewModelScope,
            request = { api.vehicles(null).vehicles.firstOrNull { it.identifier == code }?.let { it to api.vehicleStatus(it.id) } },
            onSuccess = { found ->
                if (found == null) {
                    val message = fleetRepository.context.getString(tormevan.rider.R.string.scan_code_unknown, code)
                    navigator.navigate(apiErrorDestination(NoSuchElementException(message)))
                } else {
                    openStart(found.first, found.second, "SCAN")
                }
            }, onError = { navigator.navigate(apiErrorDestination(it)) })
    }

    /** The vehicle card's Start: the vehicle's status is read, then its start opens (see [openStart]). */
    fun onStartClick(vehicle: SharingVehicle) {
        requestRunner.launchRequest(viewModelScope, request = { fleetRepository.api.vehicleStatus(vehicle.id) },
            onSuccess = { openStart(vehicle, it, "MAP") }, onError = { navigator.navigate(apiErrorDestination(it)) })
    }

    /**
     * Opens the vehicle's start-ride screen; when its status names a required reaction test, the
     * start-ride arguments travel inside the test's instead, and a pass opens the start.
     */
    private fun openStart(vehicle: SharingVehicle, statusResponse: VehicleStatusResponse, source: String) {
        val args = StartRideArgs("SHARING", vehicle.id, vehicle.typeId, vehicle.name, source, emptyList(), null)
        val requiredTest = statusResponse.reactionTestRequired
        if (requiredTest != null) {
            navigator.navigate(ReactionTestNavigationFactory.create(ReactionTestArgs(requiredTest, args)))
        } else {
            navigator.navigate(NavigationCommand.Navigate(RouteArgs.route(START_RIDE_ROUTE, args), RouteArgs.SINGLE_TOP, null))
        }
    }

    /** Takes the payment method that the payment method screen handed back to this screen. */
    fun onBackStackChanged(entry: NavBackStackEntry) {
        homeEntry.value = entry
        val handle = entry.savedStateHandle
        handle.remove<PaymentMethod>(PAYMENT_METHOD_RESULT)?.let { _selectedPaymentMethod.value = it }
    }

    fun onLocationSettingsResult(context: Context) {
        locationState.refresh()
        if (locationState.isEnabled.value) onMapShown()
    }

    fun onResolutionResult(result: ActivityResult) {
        locationState.refresh()
        if (result.resultCode == Activity.RESULT_OK) onMapShown()
    }

    /** Without the permission asks for it; with location off asks to turn it on; else centres on the rider. */
    suspend fun onMyLocationClick(permission: LocationPermissionState) {
        locationState.refresh()
        when {
            !permission.isGranted() -> permission.launchPermissionRequest()
            !locationState.isEnabled.value -> mapEventChannel.send(HomeMapEvent.EnableLocation)
            else -> locationProvider.location.value?.let { mapEventChannel.send(HomeMapEvent.CenterOn(LatLng(it.latitude, it.longitude), USER_ZOOM)) }
        }
    }

    /** The rider's action on [step]: the next step; the scan step opens the sharing tutorial; the last ends the onboarding. */
    suspend fun onOnboardingAction(step: OnboardingStep, context: Context) {
        _onboardingStep.value = when (step) {
            OnboardingStep.FindVehicle -> OnboardingStep.ScanToRide
            OnboardingStep.ScanToRide -> {
                eventChannel.send(OpenTutorial())
                OnboardingStep.Completed
            }
            OnboardingStep.Completed -> null
        }
    }

    /** Once the onboarding is completed it is not shown again. */
    fun onOnboardingStepChange(step: OnboardingStep?) {
        if (step is OnboardingStep.Completed) {
            viewModelScope.launch { preferenceStore.edit { it[ONBOARDING_DONE] = true } }
        }
    }

    fun onScanCodeButtonClick() = navigator.navigate(routeWithArgs(SCAN_CODE_ROUTE, ScanCodeArgs::class.java, ScanCodeArgs(false)))

    /** Another vehicle for the group ride: scanned like the first. */
    fun onAddRideClick() = onScanCodeButtonClick()

    fun onPaymentMethodClick() =
        navigator.navigate(paymentMethodDestination(PaymentMethodArgs(paymentMethodId = selectedPaymentMethod.value?.id)))

    fun onVehicleItemClickInFilter(type: String, selected: Boolean) {
        _selectedVehicleTypes.value = if (selected) (_selectedVehicleTypes.value + type).distinct() else _selectedVehicleTypes.value - type
    }

    fun onClearAllSelectedVehicleTypes() {
        _selectedVehicleTypes.value = emptyList()
    }

    fun onShowParkingPointsChange(show: Boolean) {
        _showParkingPoints.value = show
    }

    fun onShowStationsChange(show: Boolean) {
        _showStations.value = show
    }

    fun onNavigateButtonClickInStation(coordinates: Coordinates) {
        mapEventChannel.trySend(HomeMapEvent.OpenDirections(coordinates))
    }

    fun onVehicleClickInStation(vehicleId: Int) = selectById(stationVehicles.value, vehicleId)

    fun onGroupRideVehicleClick(vehicleId: Int) = selectById(rides.value.vehicles, vehicleId)

    private fun selectById(vehicles: List<SharingVehicle>?, vehicleId: Int) {
        vehicles?.firstOrNull { it.id == vehicleId }?.let(::onVehicleClick)
    }

    /** Selects [vehicle] and loads its prices; a failed load leaves them empty. */
    fun onVehicleClick(vehicle: SharingVehicle) {
        _selectedVehicle.value = vehicle
        pricing.value = null
        requestRunner.launchRequest(viewModelScope, request = { fleetRepository.api.pricing(vehicle.id) },
            onSuccess = { if (_selectedVehicle.value?.id == vehicle.id) pricing.value = it }, onError = {})
    }

    fun onSelectedVehicleDismiss() {
        _selectedVehicle.value = null
        pricing.value = null
    }

    /** The selected vehicle's further actions. */
    fun onSelectedVehicleClick(vehicle: SharingVehicle) {
        val args = MoreVehicleActionsArgs(vehicle.id, vehicle.name, vehicle.identifier, vehicle.reserved, vehicle.coordinates, vehicle.available)
        navigator.navigate(routeWithArgs("moreVehicleActionsRoute/{argumentPlaceholder}", MoreVehicleActionsArgs::class.java, args))
    }

    /** A marker's tap: selects its vehicle. */
    fun onVehicleMarkerEvent(vehicle: SharingVehicle) = onVehicleClick(vehicle)

    fun onVehicleFocus(vehicle: SharingVehicle) {
        mapEventChannel.trySend(HomeMapEvent.CenterOn(vehicle.coordinates.toLatLng(), VEHICLE_ZOOM))
    }

    /** A cluster's tap: fits the camera to its vehicles. */
    fun onVehiclesInfoClick(vehicles: List<SharingVehicle>) {
        if (vehicles.isEmpty()) return
        val bounds = LatLngBounds.builder().apply { vehicles.forEach { include(it.coordinates.toLatLng()) } }.build()
        mapEventChannel.trySend(HomeMapEvent.FitBounds(bounds))
    }

    fun onZoneInfoClick(zone: ZoneEntity) {
        val args = ZoneInfoArgs(zone.primaryKey, zone.type, zone.timezone, zone.data, zone.workHours)
        navigator.navigate(routeWithArgs("zoneInfoRoute/{argumentPlaceholder}", ZoneInfoArgs::class.java, args))
    }

    fun onParkingClick(parking: Parking) {
        mapEventChannel.trySend(HomeMapEvent.CenterOn(parking.location.toLatLng(), VEHICLE_ZOOM))
    }

    fun onParkingInfoClick(parking: Parking) {
        mapEventChannel.trySend(HomeMapEvent.OpenDirections(parking.location))
    }

    fun onStationClick(station: Station) {
        mapEventChannel.trySend(HomeMapEvent.CenterOn(station.coordinates.toLatLng(), VEHICLE_ZOOM))
    }

    fun onStationInfoClick(station: Station) = onNavigateButtonClickInStation(station.coordinates)

    private fun isOpen(zone: ZoneEntity): Boolean {
        if (zone.workHours.isEmpty()) return true
        val second = ZoneEntity.secondOfWeek(zone.timezone, java.time.Instant.now())
        return zone.workHours.any { second >= it[0] && second < it[1] }
    }

    private fun parkingLimitReached(zone: ZoneEntity, type: String, limit: Int, r: VehiclesResponse?, groupIds: List<String>): Boolean {
        val area = zone.area.points()
        val parked = r?.vehicles.orEmpty().count {
            it.id.toString() !in groupIds && it.vehicleType == type && MapGeometry.isPointInPolygon(area, it.coordinates.toLatLng())
        }
        val hidden = r?.hiddenVehicles.orEmpty().count { it.vehicleType == type && MapGeometry.isPointInPolygon(area, it.location.toLatLng()) }
        return parked + hidden >= limit
    }

    /** Whether [vehicle]'s ride would end in a paid parking zone open now: where the rider stands, else where the vehicle is. */
    fun endsInPaidParking(vehicle: SharingVehicle): Boolean {
        val at = locationProvider.location.value?.let { LatLng(it.latitude, it.longitude) } ?: vehicle.coordinates.toLatLng()
        return zones.value.orEmpty().any { it.zone.type == "PaidParkingZone" && MapGeometry.isPointInPolygon(it.zone.area.points(), at) }
    }

    /** "#AARRGGBB", or "#RRGGBB" (opaque). */
    private fun parseColor(hex: String): Int {
        val digits = hex.removePrefix("#")
        return java.lang.Long.parseLong(if (digits.length == 6) "FF$digits" else digits, 16).toInt()
    }

    /** The zone rows of a zones reply, as the zone table keeps them (primary key: type and server id). */
    private fun zoneRows(zones: Zones): List<ZoneEntity> = listOf(
        "ParkZone" to zones.parkZones, "SpeedLimitZone" to zones.speedLimitZones, "BonusZone" to zones.bonusZones,
        "PaidParkingZone" to zones.paidParkingZones, "NoParkZone" to zones.noParkZones, "NoGoZone" to zones.noGoZones,
    ).flatMap { (type, ofType) -> ofType.map { row(type, it) } }

    private fun row(type: String, zone: Zone) = ZoneEntity(text.IdBuilder.build(zone.id, type), zone.id, type, zone.area,
        app.home.SphericalGeometry.computePolygonArea(zone.area.points()).toInt(), zone.color, zone.priority, zone.vehicleTypes,
        zone.workHours, zone.timezone, zone.badge, zone.data, zone.parkingLimits)

    private companion object {
        val NEVER_ASK_POST_NOTIFICATIONS = booleanPreferencesKey("never_ask_post_notifications")
        val ONBOARDING_DONE = booleanPreferencesKey("sharing_onboarding_done")
        const val PAYMENT_METHOD_RESULT = "SelectedPaymentMethodResult"
        const val SCAN_CODE_ROUTE = "scanCodeRoute/{argumentPlaceholder}"
        const val SCAN_CODE_RESULT = "ScanCodeNavigationResult"
        const val START_RIDE_ROUTE = "startRideRoute/{argumentPlaceholder}"
        const val INSUFFICIENT_FUNDS_ROUTE = "insufficientFundsRoute/{argumentPlaceholder}"
        const val END_RIDE_RESULT = "InsufficientFundsEndRideNavigationResult"
        val FUNDS_SKIPPED_ROUTES = listOf("endRideRoute/{argumentPlaceholder}", "endRidePhotoRoute/{argumentPlaceholder}",
            "walletRoute/{argumentPlaceholder}", "paymentMethodRoute/{argumentPlaceholder}")
        const val PARKING_PLACES = 50
        const val USER_ZOOM = 15f
        const val VEHICLE_ZOOM = 17f
    }
}
