package tormevan.app.ui.screens.home.rental

import account.UserRepository
import androidx.compose.ui.platform.t2_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import clock.ServerTimeRepository
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.onesignal.z3_2
import com.squareup.moshi.Moshi
import components.ButtonState
import geo.LocationSource
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import launcher.ScopeLauncher
import localization.Localization
import mapview.MapEvent
import mapview.RiderWarning
import navigation.NavigationCommand
import navigation.Navigator
import navresult.observeNavigationResult
import permissions.locationRationaleNavigation
import polling.PollingResource
import preferences.LocalizationRepository
import preferences.SettingsRepository
import rent.CurrentRideRepository
import rentalhome.RentalDates
import rentalhome.ZoneIdRange
import rentals.RentalRepository
import results.NavigationResult
import tormevan.app.data.map.ZoneEntity
import tormevan.app.data.rent.CurrentRideResponse
import tormevan.app.data.rent.RentVehicleModel
import tormevan.app.data.rent.Rental
import tormevan.app.data.vehicle.Addon
import tormevan.app.data.vehicle.SelectedPaymentMethod
import tormevan.app.data.vehicle.Vehicle
import tormevan.app.location.RiderLocationObserver
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import tormevan.core.location.LocationObserverBase
import services.FeatureFlags
import services.RentalAnalytics
import zones.ZoneRepository
import zones.ZoneType

class RentalHomeViewModel(
    val currentRideRepository: CurrentRideRepository,
    val serverTimeRepository: ServerTimeRepository,
    val riderLocationObserver: RiderLocationObserver,
    val rentalRepository: RentalRepository,
    val settingsRepository: SettingsRepository,
    val navigator: Navigator,
    val rentalAnalytics: RentalAnalytics,
    val scopeLauncher: ScopeLauncher,
    val localizationRepository: LocalizationRepository,
    userRepository: UserRepository,
    val featureFlags: FeatureFlags,
    val locationSource: LocationSource,
    zoneRepository: ZoneRepository,
) : ViewModel() {

    var navigationJob: Job? = null
    var navigationRequest: NavigationCommand? = null
    var availableCarsJob: Job? = null

    val vehicleCardButtonLoading = MutableStateFlow(0)
    val selectedVehicle = MutableStateFlow<Vehicle?>(null)
    val selectedVehicleFlow = selectedVehicle.asStateFlow()
    /**
     * The current ride is polled every 60 000 ms (1 minute).
     */
    val activeRental = PollingResource<CurrentRideResponse>(
        fetch = { currentRideRepository.fetchCurrentRide() },
        cache = currentRideRepository.cachedRide,
        onClear = { currentRideRepository.clearCurrentRide() }
    ).apply { refreshIntervalMillis = 60000 }
    val selectedRentVehicleModel = MutableStateFlow<RentVehicleModel?>(null)
    val zonesFlow: StateFlow<List<ZoneEntity>> = combine(
        zoneRepository.zones().onEach { zones ->
            // A single zone serves as both pickup and drop-off zone
            if (zones.size == 1) {
                val id = zones.first().id
                selectedZoneIds.value = ZoneIdRange(id, id)
            }
        },
        selectedVehicleFlow,
        selectedRentVehicleModel,
        ::zonesFilter
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
    val selectedZoneIds = MutableStateFlow<ZoneIdRange?>(null)
    val rentalDates = MutableStateFlow(RentalDates())
    val availableCarsLoading = MutableStateFlow(false)
    val rideDetails = MutableStateFlow<Rental?>(null)
    val addons = MutableStateFlow<List<Addon>>(emptyList())
    val selectedPaymentMethod = MutableStateFlow<SelectedPaymentMethod?>(null)
    val selectedAddonIds = MutableStateFlow<Set<Int>>(emptySet())
    val homeUiState: StateFlow<RentalHomeUiState> = combine(
        activeRental.data.filterNotNull().onEach { response ->
            if (selectedVehicle.value == null) {
                centerOnVehicle(response.vehicle)
            }
            // Copy the polled rental only when there is one now or one was shown before. A
            // response without a rental therefore leaves a model picked for booking untouched, but
            // clears a rental that was previously displayed.
            if (rideDetails.value != null || response.rental != null) {
                rideDetails.value = response.rental
                selectedRentVehicleModel.value = response.rental?.vehicleModel
                selectedVehicle.value = response.vehicle
                addons.value = response.addons
                selectedAddonIds.value = selectedVehicle.value?.addonIds?.toSet() ?: emptySet()
            }
            // An ended rental clears all booking state and computes fresh default dates.
            if (response.rental?.status == "ENDED") {
                resetRental()
            }
        },
        combine(
            zonesFlow.map { zones -> zones.filter { it.type == ZoneType.ParkZone.name } },
            selectedZoneIds,
            rentalDates,
            localizationRepository.localization(),
            availableCarsLoading
        ) { rentZones, rentalZones, dates, localization, loading ->
            MainData(rentZones, rentalZones, dates, localization, loading)
        },
        combine(
            selectedRentVehicleModel,
            rideDetails,
            combine(addons, selectedAddonIds) { addonList, addonIds ->
                addonList.map { addon ->
                    RentalHomeUiState.AddonItem(addon.id, addon.id in addonIds, addon.name, addon.price)
                }
            },
            vehicleCardButtonLoading,
            selectedVehicle
        ) { model, rental, addonItems, loading, vehicle ->
            VehicleCardData(model, rental, addonItems, loading, vehicle)
        },
        selectedPaymentMethod
    ) { _, mainData, cardData, paymentMethod ->
        homeMapper(mainData, cardData, paymentMethod)
    }
        .onStart {
            // Observers are launched in the collecting coroutine's context. They are cancelled
            // when sharing stops, 5 s after the last subscriber leaves, and registered again on
            // the next subscription.
            CoroutineScope(currentCoroutineContext()).launch {
                val scope = this
                observeNavigationResult(
                    navigator.savedStateHandle("homeRoute"),
                    NavigationResult.RentalCalendarResult,
                    scope
                ) { dates: RentalDates ->
                    rentalDates.value = dates
                }
                observeNavigationResult(
                    navigator.savedStateHandle("homeRoute"),
                    NavigationResult.EndRideNavigationResult,
                    scope,
                    removeAfterRead = false
                ) { _: Any ->
                    resetRental()
                }
                observeNavigationResult(
                    navigator.savedStateHandle("homeRoute"),
                    NavigationResult.StartRideNavigationResultSuccess,
                    scope
                ) { _: Any ->
                    activeRental.refresh()
                }
                observeNavigationResult(
                    navigator.savedStateHandle("homeRoute"),
                    NavigationResult.AddonInfoNavigationCheckChangeResult,
                    scope
                ) { addonId: Int ->
                    val addonIds = selectedAddonIds.value
                    // Toggle membership, then refresh availability for the new addon set.
                    selectedAddonIds.value = if (addonId in addonIds) addonIds - addonId else addonIds + addonId
                    loadAvailableCars(scope)
                }
                observeNavigationResult(
                    navigator.savedStateHandle("homeRoute"),
                    NavigationResult.CarListNavigationResult,
                    scope
                ) { model: RentVehicleModel ->
                    selectedRentVehicleModel.value = model
                }
                val selectLocationHandle = navigator.savedStateHandle("homeRoute")
                observeNavigationResult(
                    selectLocationHandle,
                    NavigationResult.RentSelectLocationNavigationResult,
                    scope
                ) { zoneIds: ZoneIdRange ->
                    selectedZoneIds.value = zoneIds
                    selectLocationHandle.remove<ZoneIdRange>(NavigationResult.RentSelectLocationNavigationResult.name)
                }
                val homeHandle = navigator.savedStateHandle("homeRoute")
                observeNavigationResult(
                    homeHandle,
                    NavigationResult.LocationRationaleNavigationResult,
                    scope
                ) { granted: Boolean ->
                    if (granted) centerOnUserOrParkZones()
                }
                observeNavigationResult(
                    homeHandle,
                    NavigationResult.SelectedPaymentMethodResult,
                    scope
                ) { method: SelectedPaymentMethod ->
                    selectedPaymentMethod.value = method
                }
                scope.launch { updateRentalDateIfNecessary() }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), RentalHomeUiState.Loading)
    /**
     * Conflated: an unread map event is replaced by the newest one, and trySend never suspends.
     */
    val mapEvents = Channel<MapEvent>(Channel.CONFLATED)
    val mapEventsFlow = mapEvents.receiveAsFlow()

    val riderWarning: StateFlow<RiderWarning?> = userRepository.user
        .filterNotNull()
        .distinctUntilChangedBy { listOf(it.isBlocked, it.isVerified, it.verificationStep, it.verificationStatus) }
        .map { user ->
            if (user.isBlocked) {
                RiderWarning.Blocked
            } else if (!user.isVerified) {
                // A missing verification step is reported as 0.
                RiderWarning.Unverified(user.verificationStep ?: 0, user.verificationStatus)
            } else {
                null
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    init {
        z3_2.e("rent")
        viewModelScope.launch {
            navigationJob?.cancel()
            navigationJob = launch {
                navigationRequest?.let { request ->
                    navigationRequest = null
                    navigator.navigate(request)
                }
            }
        }
    }

    private fun zonesFilter(
        zones: List<ZoneEntity>,
        vehicle: Vehicle?,
        vehicleModel: tormevan.app.data.rent.RentVehicleModel?
    ): List<ZoneEntity> {
        // The selected vehicle's type takes precedence over the chosen model's type. With neither,
        // only park zones are shown.
        return when {
            vehicle?.vehicleType != null -> zones.filter { zone -> vehicle.vehicleType in zone.vehicleTypes }
            vehicleModel?.vehicleType != null -> zones.filter { zone -> vehicleModel.vehicleType in zone.vehicleTypes }
            else -> zones.filter { zone -> zone.type == ZoneType.ParkZone.name }
        }
    }

    private fun homeMapper(
        mainData: MainData,
        cardData: VehicleCardData,
        paymentMethod: SelectedPaymentMethod?
    ): RentalHomeUiState {
        val rental = cardData.rental
        if (rental == null) {
            val zoneIds = mainData.rentalZones
            // With no zone range selected nothing matches, and the title falls back to an empty
            // string.
            val pickupZone = mainData.rentZones.firstOrNull { zoneIds != null && it.id == zoneIds.pickupZoneId }
            val pickupZoneTitle = pickupZone?.badge?.title ?: ""
            val dropOffZone = mainData.rentZones.firstOrNull { zoneIds != null && it.id == zoneIds.dropOffZoneId }
            val dropOffZoneTitle = dropOffZone?.badge?.title ?: ""
            val dates = mainData.rentalDates
            val startDate = RentalDates.format(dates.start, mainData.localization)
            val endDate = RentalDates.format(dates.end, mainData.localization)
            val vehicleModel = cardData.rentalVehicleModel
            // A model chosen without an active rental shows the booking card, with the fixed
            // status "BOOK".
            if (vehicleModel != null) {
                return RentalHomeUiState.VehicleCard(
                    status = "BOOK",
                    pickupZone = pickupZoneTitle,
                    dropOffZone = dropOffZoneTitle,
                    startDate = startDate,
                    endDate = endDate,
                    vehicleName = vehicleModel.name,
                    vehicleDescription = vehicleModel.description,
                    vehicleFeatures = vehicleModel.features.joinToString(" \u2022 "),
                    price = vehicleModel.price,
                    imageUrl = vehicleModel.imageUrl,
                    paymentMethod = paymentMethod?.title,
                    addons = cardData.addons,
                    buttonLoading = cardData.vehicleCardButtonLoading
                )
            }
            // Searching is possible only with a start date and both a pickup and a drop-off zone.
            // While a search runs, the button shows loading instead.
            val buttonState =
                if (startDate.isNotEmpty() && zoneIds != null && zoneIds.pickupZoneId != null && zoneIds.dropOffZoneId != null) {
                    if (mainData.availableCarsButtonLoading) ButtonState.Loading else ButtonState.Enabled
                } else {
                    ButtonState.Disabled
                }
            return RentalHomeUiState.ZoneSelection(
                pickupZoneTitle,
                dropOffZoneTitle,
                startDate,
                endDate,
                buttonState,
                pickupZone?.timezoneInfo ?: ""
            )
        }
        val localization = mainData.localization
        val startDate = RentalDates.format(rental.startDate, localization)
        val endDate = RentalDates.format(rental.endDate, localization)
        val vehicleModel = rental.vehicleModel
        val vehicle = cardData.vehicle
        return RentalHomeUiState.VehicleCard(
            status = rental.status,
            pickupZone = rental.pickupZone ?: "",
            dropOffZone = rental.dropOffZone ?: "",
            startDate = startDate,
            endDate = endDate,
            vehicleName = vehicleModel.name,
            vehicleDescription = vehicleModel.description,
            vehicleFeatures = vehicleModel.features.joinToString(" \u2022 "),
            imageUrl = vehicleModel.imageUrl,
            addons = cardData.addons,
            buttonLoading = cardData.vehicleCardButtonLoading,
            licensePlate = vehicle?.licensePlate,
            canLock = vehicle?.canLock ?: false,
            canUnlock = vehicle?.canUnlock ?: false
        )
    }

    fun loadAvailableCars(scope: CoroutineScope) {
        val zoneIds = selectedZoneIds.value
        val dates = rentalDates.value
        val modelId = selectedRentVehicleModel.value?.id
        // If any input is missing the call does nothing, and the loading flag is not touched.
        if (zoneIds != null && zoneIds.pickupZoneId != null && zoneIds.dropOffZoneId != null &&
            dates.start.isNotEmpty() && modelId != null
        ) {
            // Only the most recent availability request is kept running.
            availableCarsJob?.cancel()
            availableCarsJob = scopeLauncher.launch(
                scope,
                request = {
                    availableCarsLoading.value = true
                    rentalRepository.availableVehicles(zoneIds, dates, modelId).also { availableCarsLoading.value = false }
                },
                onError = { availableCarsLoading.value = false }
            )
        }
    }

    fun resetRental() {
        val response = CurrentRideResponse()
        // Replace the polled data at once with a default response, so the screen leaves the rental
        // state without waiting for the next poll.
        activeRental.state.value = PollingResource.Snapshot(0L, response)
        selectedZoneIds.value = null
        selectedAddonIds.value = emptySet()
        selectedVehicle.value = null
        addons.value = emptyList()
        rideDetails.value = null
        selectedRentVehicleModel.value = null
        // The previous dates may now lie in the past, so recompute them.
        viewModelScope.launch { updateRentalDateIfNecessary() }
    }

    fun zoomToParkZones() {
        // Only zones with a badge have a position to include. This filter is what keeps the
        // badge!! below from failing.
        val parkZones = zonesFlow.value.filter { it.type == ZoneType.ParkZone.name && it.badge != null }
        // With no positioned park zones, no map event is sent.
        if (parkZones.isEmpty()) return
        val builder = LatLngBounds.Builder()
        for (zone in parkZones) {
            val coords = zone.badge!!.position
            builder.include(LatLng(coords.latitude, coords.longitude))
        }
        mapEvents.trySend(MapEvent.FitBounds(builder.build()))
    }

    fun centerOnUserOrParkZones() {
        val location = riderLocationObserver.location.value
        if (location != null) {
            mapEvents.trySend(MapEvent.CenterOn(location))
        } else {
            zoomToParkZones()
        }
    }

    fun navigateToZoneInfo(zone: ZoneEntity) {
        val args = ZoneInfoArgs(zone.workHours, zone.primaryKey, zone.type, zone.timezone, zone.data)
        val encodedArgs = Moshi.Builder().build().adapter(ZoneInfoArgs::class.java).toJson(args)
        val route = "zoneInfoRoute/{argumentPlaceholder}".replace(
            "{argumentPlaceholder}",
            j1_2.f(encodedArgs.replace("%", "%25").replace("+", "%2B"))
        )
        // Reuse an existing zone-info entry on top of the stack instead of stacking a duplicate.
        val options = navOptions { launchSingleTop = true }
        val request = NavigationCommand.Navigate(route, options, null)
        navigator.navigate(request)
    }

    fun handleMapAction(centerOnUser: Boolean, showNavigation: Boolean) {
        val vehicle = selectedVehicle.value
        // A visible vehicle takes precedence over centering on the rider or asking for location
        // permission.
        if (centerOnVehicle(vehicle)) return

        if (centerOnUser) {
            centerOnUserOrParkZones()
            return
        }

        if (showNavigation) {
            navigator.navigate(locationRationaleNavigation())
        }
    }

    suspend fun updateRentalDateIfNecessary() {
        val dates = rentalDates.value

        // Defaults are based on server time, read in the device's time zone.
        val currentTime =
            t2_2.i(serverTimeRepository.serverTime().first())
                .atZone(ZoneId.systemDefault())

        // Keep a start that is set and not in the past. An empty start, or one before the current
        // server time, is replaced. A non-empty start must be an ISO local date-time or parse
        // throws.
        if (dates.start.isNotEmpty() && !LocalDateTime.parse(dates.start).isBefore(currentTime.toLocalDateTime())) {
            return
        }

        val riderSettings = settingsRepository.riderSettings().filterNotNull().first()
        val step = riderSettings.rentalStepMinutes

        // Round the current time up to the next slot of the day; past the last slot, start at midnight of the next day
        val totalIntervals = 1440 / step
        val minutesSinceMidnight = currentTime.hour * 60 + currentTime.minute
        // Worked example with step 30 at 10:17: minutesSinceMidnight is 617, 617 / 30 + 1 = 21, so
        // the start becomes 21 * 30 = 630 minutes, i.e. 10:30. A time already on a slot still
        // moves on: 10:30 gives 22, i.e. 11:00. Seconds are ignored. A step of zero throws
        // ArithmeticException.
        val nextInterval = minutesSinceMidnight / step + 1
        var nextIntervalDay = currentTime
        var intervalOffset = 0
        // This branch is taken only when step does not divide 1440. With step 50 there are 28
        // slots (the last at 23:20), so 23:30 gives 29 > 28 and the start becomes 00:00 of the
        // next day. With step 30 at 23:45 the slot is 48, which equals totalIntervals, and 48 * 30
        // = 1440 minutes also lands on the next midnight.
        if (nextInterval > totalIntervals) {
            nextIntervalDay = currentTime.plusDays(1L)
        } else {
            intervalOffset = nextInterval
        }
        val nextIntervalTime =
            nextIntervalDay.truncatedTo(ChronoUnit.DAYS).plusMinutes((intervalOffset * step).toLong())

        rentalDates.value = RentalDates(
            nextIntervalTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            nextIntervalTime.plusMinutes(riderSettings.defaultRentalMinutes.toLong())
                .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        )
    }

    fun centerOnVehicle(vehicle: Vehicle?): Boolean {
        // False lets callers fall back to other centering.
        if (vehicle == null || vehicle.isLocationHidden) return false
        val coords = vehicle.location
        // (0.0, 0.0) is treated as no known position, and the method returns false.
        if (coords.latitude != 0.0 || coords.longitude != 0.0) {
            val observer: LocationObserverBase = riderLocationObserver
            val location = observer.location.value
            if (location != null) {
                // With the rider's location on, fit both the vehicle and the rider. Otherwise
                // center on the vehicle alone.
                if (observer.isLocationEnabled.value) {
                    val builder = LatLngBounds.Builder()
                    builder.include(coords.toLatLng())
                    builder.include(LatLng(location.latitude, location.longitude))
                    mapEvents.trySend(MapEvent.FitBounds(builder.build()))
                } else {
                    mapEvents.trySend(MapEvent.CenterOn(coords.toLocation()))
                }
            } else {
                mapEvents.trySend(MapEvent.CenterOn(coords.toLocation()))
            }
            return true
        }
        return false
    }

    data class MainData(
        val rentZones: List<ZoneEntity>,
        val rentalZones: ZoneIdRange?,
        val rentalDates: RentalDates,
        val localization: Localization,
        val availableCarsButtonLoading: Boolean
    )

    data class VehicleCardData(
        val rentalVehicleModel: tormevan.app.data.rent.RentVehicleModel?,
        val rental: tormevan.app.data.rent.Rental?,
        val addons: List<RentalHomeUiState.AddonItem>,
        val vehicleCardButtonLoading: Int,
        val vehicle: Vehicle?
    )

}
