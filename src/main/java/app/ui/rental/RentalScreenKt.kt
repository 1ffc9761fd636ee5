/*
 * Builds a rental map screen out of a RentViewModel's flows. RentalScreen collects the current
 * ride, sheet content, vehicles, zones and selection, then hands them and view-model callbacks to
 * RentalContent. When a map location state exists, it also adds zone and vehicle marker layers and
 * refreshes them each time the camera settles. RentalContent picks one of three layouts: a booking
 * sheet when a quote or an active rental yields a vehicle card, the bare map overlay when there is
 * no current ride, or the overlay with a vehicles list sheet otherwise. Children report their
 * measured heights into int states, and those heights are pushed to the map as padding.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.rental

import android.text.Layout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.map.rental.RentViewModel
import app.map.rental.RentalDates
import app.map.rental.RentalMapOverlay
import app.map.rental.VehicleCard
import booking.RentalBookingSheet
import components.CircleIconButton
import config.LocalScreenConfig
import effects.BackStackEffect
import effects.SetNavigationBarColor
import effects.SetStatusBarColor
import home.SheetContent
import map.LocationState
import markers.VehicleMarkers
import tormevan.app.ui.screens.home.rental.RentalVehicleSheetUiEvent
import tormevan.core.ui.components.rememberRentalSheetState
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.CurrentRideResponse
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.database.zone.ZoneEntity
import routing.HomeNavigator
import theme.Accent
import theme.AppTheme
import vehicles.RentalVehiclesSheet
import zones.ZonesLayer

/**
 * Reads every flow once here and passes plain values down, so RentalContent recomposes from these
 * values and does not subscribe itself except for the flows it reads through viewModel.
 */
@Composable
fun RentalScreen(
    onBack: () -> Unit,
    bookingId: Int,
    locationState: LocationState?,
    onSelectVehicle: (vehicleId: Int?) -> Unit,
    viewModel: RentViewModel = hiltViewModel(),
    navigator: HomeNavigator,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onShowDetails: (Boolean) -> Unit
) {
    // Hands the view model this screen's own back-stack entry from the effect keyed on the
    // controller's back stack, so the view model can compare it with the stack's current state.
    BackStackEffect(navController.currentBackStack) {
        viewModel.onBackStackChanged(backStackEntry)
    }
    val currentRide by viewModel.currentRide.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val sheetContent by viewModel.sheetContent.collectAsState()
    val riderSettings by viewModel.settingsRepository.riderSettings().collectAsState()
    val isOpen by viewModel.isOpen.collectAsState()
    val selectedVehicleId by viewModel.selectedVehicleId.collectAsState()
    val zones by viewModel.zones.collectAsState()

    // Chooses the highlighted vehicle: null with no ride; the ride's own vehicle when isOpen is
    // exactly false and a rental exists; otherwise the list entry whose id matches
    // selectedVehicleId. Because isOpen is nullable, a null isOpen with an active rental falls
    // through to the list lookup.
    val selectedVehicle = if (currentRide == null) {
        null
    } else if (isOpen == false && currentRide?.rental != null) {
        currentRide?.vehicle
    } else {
        // Yields null when the vehicles response is absent or no vehicle carries the selected id.
        viewModel.vehiclesResponse.collectAsState().value
            ?.vehicles
            ?.find { it.id == selectedVehicleId }
    }

    // Arguments are positional, so their order must follow RentalContent's parameter list exactly.
    RentalContent(
        onBack,
        viewModel::onBackButtonClick,
        currentRide,
        viewModel::onLocationClick,
        bookingId,
        { onShowDetails(false) },
        { viewModel.onCloseClick(navigator) },
        locationState,
        sheetContent,
        { viewModel.onSheetAction(it, scope, context) },
        onSelectVehicle,
        { viewModel.onMapAvailable(navigator) },
        viewModel::onVehicleSheetUiEvent,
        viewModel,
        onShowDetails,
        isOpen,
        selectedVehicle,
        zones,
        selectedVehicleId
    )

    // Keyed on Unit, so onScreenStarted runs once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenStarted()
    }
    // Everything below needs a map, so none of it is composed until a location state is supplied.
    if (locationState != null) {
        // Bumped whenever the map camera settles; keys the zone and vehicle refreshes below
        val cameraIdleCount = remember { mutableIntStateOf(0) }

        // The idle listener is bound to the lifecycle and re-registered whenever the lifecycle or
        // the location state changes.
        LaunchedEffect(lifecycle, locationState) {
            locationState.onCameraIdle(lifecycle) { cameraIdleCount.intValue += 1 }
        }
        // Holder handed to showRideRoute to keep the drawn route. The dispose effect below resets
        // it to null when the screen leaves composition.
        val rideRoute = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(locationState) {
            viewModel.onMapReady(locationState, context)
        }
        // The route is drawn only while isOpen is false or null. It is redrawn whenever the
        // location state or the current ride changes.
        if (isOpen != true) {
            DisposableEffect(locationState, currentRide) {
                viewModel.showRideRoute(locationState, context, currentRide, rideRoute)
                onDispose { }
            }
        }
        // Passing the idle count as the last argument makes the zone layer recompose on every
        // camera settle.
        ZonesLayer(
            locationState,
            { viewModel.onZonesClick() },
            viewModel.mapConfig.zoneStyle,
            zones,
            cameraIdleCount.intValue
        )
        DisposableEffect(Unit) {
            onDispose { rideRoute.value = null }
        }
        val carListArgs by viewModel.carListArgs.collectAsState()
        // Vehicle markers come from the list only when no car list args are set and either no
        // rental is active or isOpen is true. For example, an active rental with isOpen false
        // gives null, and only the ride's vehicle id (last marker argument) remains.
        val vehicles = if (carListArgs == null) {
            if (currentRide?.rental == null || isOpen == true) {
                viewModel.vehiclesResponse.collectAsState().value
            } else {
                null
            }
        } else {
            null
        }
        // The final argument is a one-element list holding the current ride's vehicle id, or an
        // empty list with no ride vehicle.
        VehicleMarkers(
            locationState,
            { viewModel.onMapClick() },
            { viewModel.onVehicleClick(it) },
            { first, second -> viewModel.onClusterClick(first, second) },
            { viewModel.onVehicleLongClick(it) },
            vehicles,
            riderSettings?.currency,
            { viewModel.onMarkersRendered() },
            selectedVehicle,
            viewModel.previewVehicle,
            { viewModel.onPreviewVehicleChange(it) },
            currentRide?.vehicle?.let { listOf(it.id) } ?: emptyList()
        )
        // Also runs once at the first composition with count 0, and again after every camera
        // settle, each time with the vehicles list of that composition.
        LaunchedEffect(cameraIdleCount.intValue) {
            viewModel.onCameraIdle(locationState, vehicles)
        }
    }
    // The second argument is true only while no sheet content is shown.
    SetStatusBarColor(Color.Transparent, sheetContent == null)
    SetNavigationBarColor(Color.Transparent, true)
}

/**
 * Lays out the overlay plus either a booking sheet or a vehicles sheet. It also keeps the map
 * padded to the bars and sheets that children measure.
 */
@Composable
fun RentalContent(
    onBack: () -> Unit,
    onClose: () -> Unit,
    currentRide: CurrentRideResponse?,
    onLocationClick: (Boolean) -> Unit,
    bookingId: Int,
    onHideDetails: () -> Unit,
    onCloseClick: () -> Unit,
    locationState: LocationState?,
    sheetContent: SheetContent?,
    onSheetAction: (SheetContent) -> Unit,
    onSelectVehicle: (vehicleId: Int?) -> Unit,
    onMapAvailable: () -> Unit,
    onVehicleSheetUiEvent: (RentalVehicleSheetUiEvent) -> Unit,
    viewModel: RentViewModel,
    onShowDetails: (Boolean) -> Unit,
    isOpen: Boolean?,
    selectedVehicle: RentalVehicle?,
    zones: List<ZoneEntity>,
    selectedVehicleId: Int?
) {
    val screenConfig = LocalScreenConfig.current
    // Kept as a State rather than delegated so getBookingSuccess can read it and its value can key
    // the remember blocks below.
    val bookingResponse = viewModel.bookingResponse.collectAsState()
    Column(Modifier.fillMaxSize()) {
        // Top and bottom bar heights are written by RentalMapOverlay through these states and read
        // in the padding effect at the end.
        val topBarHeight = remember { mutableIntStateOf(0) }
        val bottomBarHeight = remember { mutableIntStateOf(0) }
        // Wrapped in a lambda so the same overlay is drawn under each of the three layouts below.
        val content: @Composable () -> Unit = {
            RentalMapOverlay(
                sheetContent,
                screenConfig,
                onSheetAction,
                topBarHeight,
                bottomBarHeight,
                onClose,
                onBack,
                onHideDetails,
                onCloseClick,
                bookingResponse
            )
        }
        val context = LocalContext.current
        // Set by whichever sheet is shown through its height callback, in pixels. It is converted
        // to dp for the menu button position and sent raw to updatePadding.
        val sheetHeight = remember { mutableIntStateOf(0) }
        val density = LocalDensity.current
        val sheetHeightDp = with(density) { sheetHeight.intValue.toDp() }
        // Starts expanded. The vehicles sheet drives it, and the menu button reads its offset.
        val sheetState = rememberRentalSheetState(SheetValue.Expanded)
        // A quote wins: it gives status "BOOK", the quote's price and special price, the selected
        // vehicle, and no lock controls. Without a quote, an active rental gives a card from the
        // rental and the ride's vehicle. With isOpen true and no quote, or with neither quote nor
        // rental, the card is null.
        val state: VehicleCard? = remember(currentRide, getBookingSuccess(bookingResponse), selectedVehicle, isOpen) {
            if (isOpen != true || getBookingSuccess(bookingResponse) != null) {
                val bookingSuccess = getBookingSuccess(bookingResponse)
                if (bookingSuccess != null) {
                    val model = bookingSuccess.model
                    VehicleCard(
                        status = "BOOK",
                        price = model.price,
                        vehicle = selectedVehicle,
                        allowLock = false,
                        isLocked = false,
                        rentalMaxExtensionDate = null,
                        damageReportEnabled = model.damageReportEnabled,
                        specialPrice = bookingSuccess.specialPrice
                    )
                } else {
                    val rental = currentRide?.rental
                    if (rental != null) {
                        VehicleCard(
                            status = rental.status,
                            price = null,
                            vehicle = currentRide?.vehicle,
                            allowLock = currentRide?.vehicle?.allowLock ?: false,
                            isLocked = currentRide?.vehicle?.isLocked ?: false,
                            rentalMaxExtensionDate = rental.maxExtensionDate,
                            damageReportEnabled = rental.damageReportEnabled,
                            specialPrice = rental.specialPrice
                        )
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        }
        // Card present → booking sheet; no card and no ride → overlay only; no card but a ride
        // (for example isOpen true with no quote) → vehicles sheet.
        if (state != null) {
            Box {
                content()
                val showMenuButton by viewModel.showMenuButton.collectAsState()
                // The menu button is hidden while a quote is shown.
                if (showMenuButton && getBookingSuccess(bookingResponse) == null) {
                    // Sits 12dp above the measured sheet. For example, a 300 px sheet at density 2
                    // is 150dp, so the bottom padding is 162dp.
                    Box(
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 24.dp, bottom = sheetHeightDp + 12.dp)
                    ) {
                        CircleIconButton(
                            Modifier,
                            { onShowDetails(true) },
                            2131230919,
                            AppTheme.colors.onSurface,
                            AppTheme.colors.surface
                        )
                        // A small accent dot on the button marks an active rental.
                        if (currentRide?.rental != null) {
                            Box(
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(12.dp)
                                    .clip(CircleShape)
                                    .background(Accent)
                                    .size(5.dp)
                            )
                        }
                    }
                }
                val selectedAddons by viewModel.selectedAddons.collectAsState()
                // During a quote the user's chosen add-ons count. Otherwise the ride vehicle's
                // included add-on ids are used, falling back to the user's selection when there is
                // no ride vehicle.
                val addonSelection = remember(selectedAddons, currentRide?.vehicle, getBookingSuccess(bookingResponse)) {
                    if (getBookingSuccess(bookingResponse) != null) {
                        selectedAddons
                    } else {
                        val vehicle = currentRide?.vehicle
                        if (vehicle != null) {
                            vehicle.includedAddonIds.toSet()
                        } else {
                            selectedAddons
                        }
                    }
                }
                // With a quote, its own add-ons are used when it has any; otherwise the ride's
                // add-ons are filtered by the quote model's add-on ids, which gives null when the
                // ride has none. Without a quote, an active rental's vehicle filters the ride's
                // add-ons, and anything else gives an empty list.
                val addons = remember(currentRide?.rental, getBookingSuccess(bookingResponse), currentRide) {
                    val bookingSuccess = getBookingSuccess(bookingResponse)
                    if (bookingSuccess != null) {
                        if (bookingSuccess.addons.isNotEmpty()) {
                            bookingSuccess.addons
                        } else {
                            currentRide?.addons?.filter { bookingSuccess.model.addonIds.contains(it.id) }
                        }
                    } else {
                        val vehicle = currentRide?.vehicle
                        if (currentRide?.rental != null && vehicle != null) {
                            currentRide.addons!!.filter { vehicle.addonIds.contains(it.id) }
                        } else {
                            emptyList()
                        }
                    }
                }
                // The quote's model when quoting, else the active rental's model, else null.
                val model = remember(currentRide?.rental, getBookingSuccess(bookingResponse)) {
                    val bookingSuccess = getBookingSuccess(bookingResponse)
                    if (bookingSuccess != null) {
                        bookingSuccess.model
                    } else {
                        currentRide?.rental?.model
                    }
                }
                val paymentMethod by viewModel.selectedPaymentMethod.collectAsState()
                val rentalDates by viewModel.rentalDates.collectAsState()
                val duration by viewModel.duration.collectAsState()
                val selectedPlanId by viewModel.selectedPlanId.collectAsState()
                val pickupZoneId by viewModel.pickupZoneId.collectAsState()
                // While quoting, the badge comes only from the picked zone. Otherwise the rental's
                // stored badge is preferred, and the zone lookup by id is the fallback.
                val pickupBadge = remember(currentRide?.rental, zones, pickupZoneId, getBookingSuccess(bookingResponse)) {
                    if (getBookingSuccess(bookingResponse) != null) {
                        zones.find { it.id == pickupZoneId }?.badge?.label
                    } else {
                        currentRide?.rental?.pickupZoneBadge
                            ?: zones.find { it.id == pickupZoneId }?.badge?.label
                    }
                }
                val dropOffZoneId by viewModel.dropOffZoneId.collectAsState()
                val dropOffBadge = remember(currentRide?.rental, zones, dropOffZoneId, getBookingSuccess(bookingResponse)) {
                    if (getBookingSuccess(bookingResponse) != null) {
                        zones.find { it.id == dropOffZoneId }?.badge?.label
                    } else {
                        currentRide?.rental?.dropOffZoneBadge
                            ?: zones.find { it.id == dropOffZoneId }?.badge?.label
                    }
                }
                // While quoting, the user's chosen dates are used. Otherwise the rental's start
                // and end are used, or default RentalDates when there is no rental.
                val dates = if (getBookingSuccess(bookingResponse) != null) {
                    rentalDates
                } else {
                    val rental = currentRide?.rental
                    if (rental != null) {
                        RentalDates(rental.startDate, rental.endDate)
                    } else {
                        RentalDates()
                    }
                }
                // Positional arguments; the two nulls and their order must match
                // RentalBookingSheet's parameter list.
                RentalBookingSheet(
                    bookingId,
                    { height: Int -> sheetHeight.intValue = height },
                    state.status,
                    state.price,
                    addons ?: emptyList(),
                    // The days of the period shown: the searched one while quoting, the booking's own otherwise.
                    if (getBookingSuccess(bookingResponse) != null) duration else viewModel.days(dates),
                    state.vehicle,
                    state.allowLock,
                    state.isLocked,
                    paymentMethod?.id,
                    null,
                    null,
                    state.rentalMaxExtensionDate,
                    state.damageReportEnabled,
                    onVehicleSheetUiEvent,
                    dates,
                    viewModel,
                    state.specialPrice,
                    onShowDetails,
                    selectedVehicleId,
                    model,
                    addonSelection,
                    currentRide?.rental?.id,
                    selectedPlanId,
                    pickupBadge,
                    pickupZoneId,
                    dropOffBadge,
                    dropOffZoneId
                )
            }
            // Fires again whenever the card status changes, for example from "BOOK" to a rental
            // status, and reports the card vehicle's id (possibly null).
            LaunchedEffect(state.status) {
                onSelectVehicle(state.vehicle?.id)
            }
        } else if (currentRide == null) {
            // No card and no ride: only the overlay is shown.
            content()
        } else {
            // A ride exists but no card could be built, so the vehicles list sheet is shown over
            // the overlay.
            val showMenuButton by viewModel.showMenuButton.collectAsState()
            Box(Modifier.fillMaxSize()) {
                content()
                RentalVehiclesSheet(
                    onLocationClick,
                    bookingId,
                    { height: Int -> sheetHeight.intValue = height },
                    viewModel,
                    sheetState,
                    onShowDetails
                )
                if (showMenuButton) {
                    // Reading the offset here recomposes this block as the sheet moves. An offset
                    // of NaN, which the code treats as not yet known, is mapped to 0.
                    val offset = sheetState.bottomSheetState.offset
                    val sheetOffset = remember(offset) {
                        val currentOffset = sheetState.bottomSheetState.offset
                        if (currentOffset.isNaN()) 0f else currentOffset
                    }
                    // The button's y is the sheet's top minus 56dp, measured from the status bar
                    // padding. For example, an 800 px offset at density 2 is 400dp, which places
                    // the button at 344dp.
                    val sheetOffsetDp = with(LocalDensity.current) { sheetOffset.toDp() }
                    // Keeps the button just above the top edge of the vehicles sheet
                    Box(
                        Modifier
                            .statusBarsPadding()
                            .offset(y = sheetOffsetDp - 12.dp - 44.dp)
                            .padding(end = 24.dp)
                            .align(Alignment.TopEnd)
                    ) {
                        CircleIconButton(
                            Modifier,
                            { onShowDetails(true) },
                            2131230919,
                            AppTheme.colors.onSurface,
                            AppTheme.colors.surface
                        )
                        if (currentRide.rental != null) {
                            Box(
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(12.dp)
                                    .clip(CircleShape)
                                    .background(Accent)
                                    .size(5.dp)
                            )
                        }
                    }
                }
                // With bookingId 0, a near-opaque black strip as tall as the navigation bar inset
                // fills the bottom edge.
                if (bookingId == 0) {
                    Box(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .background(Color.Black.copy(alpha = 0.9f))
                            .navigationBarsPadding()
                            .fillMaxWidth()
                    )
                }
            }
            // Clears the vehicle selection once when this layout is entered.
            LaunchedEffect(Unit) {
                onSelectVehicle(null)
            }
        }
        if (locationState != null) {
            // onMapAvailable runs once per location state instance.
            LaunchedEffect(locationState) {
                onMapAvailable()
            }
            // The map padding is re-applied whenever any measured height or the location state
            // changes.
            LaunchedEffect(locationState, sheetHeight.intValue, bottomBarHeight.intValue, topBarHeight.intValue) {
                locationState.updatePadding(
                    context,
                    topBarHeight.intValue,
                    bottomBarHeight.intValue,
                    sheetHeight.intValue
                )
            }
        }
    }
}

/**
 * Reads the current quote. Called during composition, the read subscribes the caller to changes of
 * the state.
 */
fun getBookingSuccess(state: State<AvailableBookingResponseSuccess?>): AvailableBookingResponseSuccess? =
    state.value

/**
 * Looks first for a NavHostFragment by walking up this fragment's ancestors. It then tries the
 * fragment's view and, for a dialog fragment, the dialog window's decor view, and throws when none
 * yields a controller.
 */
fun Fragment.findNavController(): NavController {
    fun Fragment.findFragmentNavController(): NavController? {
        var current: Fragment? = this
        // The walk stops at the top-most fragment, whose parentFragment is null.
        while (current != null) {
            if (current is NavHostFragment) {
                return current.navController
            }
            // Also checks the primary navigation fragment of each level's parent manager, which
            // can be a NavHostFragment that is not an ancestor.
            current.parentFragmentManager.primaryNavigationFragment?.let { primary ->
                if (primary is NavHostFragment) {
                    return primary.navController
                }
            }
            current = current.parentFragment
        }
        return null
    }

    // The sources are tried in order, and the first non-null controller wins.
    return findFragmentNavController()
        ?: view?.let { Navigation.findNavController(it) }
        ?: (this as? DialogFragment)?.dialog?.window?.decorView?.let { Navigation.findNavController(it) }
        ?: throw IllegalStateException("Fragment $this does not have a NavController set")
}

// Line containing [offset]; at a line boundary, [up] selects the line before the offset
// and otherwise the line after it.
fun Layout.adjustLineForOffset(offset: Int, up: Boolean): Int {
    if (offset <= 0) return 0
    // Offsets at or past the text end map to the last line.
    if (offset >= text.length) return lineCount - 1
    var l = getLineForOffset(offset)
    val lineStart = getLineStart(l)
    val lineEnd = getLineEnd(l)
    if (lineStart == offset || lineEnd == offset) {
        if (lineStart == offset) {
            if (up) l--
        } else {
            if (!up) l++
        }
    }
    return l
}
