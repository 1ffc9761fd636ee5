/*
 * Builds the rider's home map screen in Compose, along with a few helpers used around it.
 * RiderMapScreen collects the state flows it needs from HomeViewModel, connects view-model
 * callbacks and activity-result launchers, and passes plain values to RiderMapLayers.
 * RiderMapLayers lays out the top bar, the scan and filter buttons, the location warning, the
 * vehicle panel and at most one modal sheet at a time. Map drawing and map event handling start
 * only once a camera state exists. Heights measured from the onboarding overlay, top bar, vehicle
 * card and bottom panel flow back up as state and set the camera padding.
 */
package app.payment2

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.map.LocationState as MapGeometry
import app.payment2.MapGeometry.isPointInPolygon
import app.theme.LocalAppTokens as LocalThemeColors
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.common.SystemNavigationBarColor as NavigationBarColorEffect
import common.OnFlowEmission
import app.common.SystemStatusBarColor as StatusBarColorEffect
import app.ui.common.localizedString
import components.CircleIconButton
import components.PrimaryButton
import components.TopBarButton
import geo.ZonePolygon
import app.map.HomeViewModel
import app.sharing.map.MapViewModel
import com.stripe.android.uicore.text.EmbeddableImage.Drawable as HtmlImage
import app.localization.Translations
import java.net.URLEncoder
import kotlinx.coroutines.launch
import navigation.Dimens
import navigation.NavigationTarget
import onboarding.OnboardingStep
import overlay.ConfirmationDialog
import overlay.OnboardingOverlay
import palette.LocalAppPalette
import app.payment2.AfterpayHeader as DrawableInfo
import permissions.LocationPermissionState
import tormevan.app.ui.screens.addpromocode.AddPromoArgs
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import tormevan.core.data.DialogIcon.EmojiDialogIcon
import tormevan.core.data.map.Coordinates
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.vehicle.HiddenVehicle
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station
import tormevan.rider.database.zone.ZoneEntity
import shadow.coloredShadow
import theme.LocalAppColors
import theme.isLightColor
import vehicletype.VehicleTypeInfo
import zone.ZoneInfoSheet
import zones.ZoneItem

@Composable
fun AfterpayBanner(enabled: Boolean, info: DrawableInfo, modifier: Modifier) {
    val context = LocalContext.current
    val text = context.resources.getString(2132018080)
        .replace("<img/>", "<img/>\u00a0<b>\u24d8</b>")
        .replace("<img/>", "<img src=\"afterpay\"/>")
    val currency = info.currency
    // A currency of "GBP" in any letter case picks one icon and description pair. Every other
    // value, null included, picks the other pair, because equals with a null argument returns
    // false.
    val iconRes = if ("GBP".equals(currency, ignoreCase = true)) 2131231957 else 2131231925
    val descriptionRes = if ("GBP".equals(currency, ignoreCase = true)) 2132018295 else 2132018283
    // On dark backgrounds the logo is tinted white
    val colorFilter = if (isLightColor(MaterialTheme.colorScheme.background)) {
        null
    } else {
        ColorFilter.tint(Color.White, BlendMode.SrcIn)
    }
    val images = mapOf("afterpay" to HtmlImage(iconRes, descriptionRes, colorFilter))
    HtmlText(
        text,
        modifier,
        images,
        LocalAppColors.current.secondaryText,
        MaterialTheme.typography.bodyMedium,
        enabled,
        SpanStyle(),
        3,
        { openAfterpayInfo(context, info) },
    )
}

/**
 * Slides the location warning card up from the bottom edge, and back down, over 300 ms.
 */
@Composable
fun AnimatedOverlay(
    isLocationPermissionGranted: Boolean,
    isLocationEnabled: Boolean,
    onEnableLocationClick: (Boolean) -> Unit,
    bottomPadding: Int,
) {
    val showDisabledWarning = remember { mutableStateOf(false) }
    // Because && binds tighter than ||, a missing permission alone shows the card. Disabled
    // location shows it only once showDisabledWarning is set. Example: permission granted and
    // location off gives hidden on the first frame and visible after the effect below runs.
    val isVisible = !isLocationPermissionGranted || !isLocationEnabled && showDisabledWarning.value
    androidx.compose.animation.AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(tween(300)) { it },
        exit = slideOutVertically(tween(300)) { it },
    ) {
        LocationWarningCard(bottomPadding, onEnableLocationClick, isLocationPermissionGranted)
    }
    // The flag is set only after the first composition. So for the disabled-location case,
    // AnimatedVisibility starts hidden and plays its slide-in rather than appearing already shown.
    LaunchedEffect(Unit) { showDisabledWarning.value = true }
}

/**
 * Turns view-model flows into State with collectAsState and passes the values down, so the layers
 * recompose on each emission. The viewModel parameter defaults to the Hilt instance, while
 * MapViewModel is always taken from Hilt here.
 */
@Composable
fun RiderMapScreen(
    onMenuClick: () -> Unit,
    bottomPadding: Int,
    cameraState: MapGeometry?,
    onVehicleSelectionChange: (Boolean) -> Unit,
    locationPermission: LocationPermissionState,
    onEvent: (Any?) -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    onNavigate: (NavigationTarget) -> Unit,
) {
    // On each emission of the controller's back-stack flow, the view model is given this screen's
    // own entry, not the entry that was emitted.
    OnFlowEmission(navController.currentBackStackEntryFlow) { viewModel.onBackStackChanged(backStackEntry) }
    // Forwards every view-model event to onEvent for as long as this composable stays in
    // composition.
    LaunchedEffect(Unit) { viewModel.events.collect { onEvent(it) } }
    val mapViewModel: MapViewModel = hiltViewModel()
    // A ride that a screen above asks the home to end ends as the panel's End the ride does.
    LaunchedEffect(Unit) {
        for (ride in viewModel.endRideRequests) mapViewModel.onEndRideClick(EndRideArgs(ride.id), viewModel.endsInPaidParking(ride.vehicle))
    }
    val translations = viewModel.translationStore.translations().collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val settings = viewModel.settingsStore.settings().collectAsState()
    val onboardingStep = viewModel.onboardingStep.collectAsState()
    val vehicleTypes = viewModel.vehicleTypes.collectAsState()
    val parkingPoints = viewModel.parkingPoints.collectAsState()
    val stations = viewModel.stations.collectAsState()
    val stationMarkers = viewModel.stationMarkers.collectAsState()
    val showParkingPoints = viewModel.showParkingPoints.collectAsState()
    val showStations = viewModel.showStations.collectAsState()
    val groupRideVehicleIds = viewModel.groupRideVehicleIds.collectAsState()
    val maxGroupRideVehicles = viewModel.maxGroupRideVehicles.collectAsState()
    val selectedVehicleTypes = viewModel.selectedVehicleTypes.collectAsState()
    val vehicles = viewModel.vehicles.collectAsState()
    val hiddenVehicles = viewModel.hiddenVehicles.collectAsState()
    val stationVehicles = viewModel.stationVehicles.collectAsState()
    val selectedVehicle = viewModel.selectedVehicle.collectAsState()
    val hasActiveRide = viewModel.hasActiveRide.collectAsState()
    val isLocationEnabled = viewModel.locationState.isEnabled.collectAsState()
    val zones = viewModel.zones.collectAsState()
    val activeRides = viewModel.activeRides.collectAsState()
    val reservedVehicleIds = viewModel.reservedVehicleIds.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val selectedPaymentMethod = viewModel.selectedPaymentMethod.collectAsState()
    val bookingOptions = viewModel.bookingOptions.collectAsState()
    val promoBanners = viewModel.promoBanners.collectAsState()
    val vehicleTypeInfos = viewModel.vehicleTypeInfos.collectAsState()

    // Recomputed when the list or the selection changes. It is null when nothing is selected, when
    // the list is null, or when no typeId matches the selected vehicle's typeId.
    val selectedVehicleTypeInfo = remember(vehicleTypeInfos.value, selectedVehicle.value) {
        vehicleTypeInfos.value?.firstOrNull { info ->
            val current = selectedVehicle.value
            current != null && info.typeId == current.typeId
        }
    }
    // rememberSaveable keeps the station id across recreation. The selected zone below is held
    // only with remember, so it is lost then.
    val selectedStationId = rememberSaveable { mutableStateOf<Int?>(null) }
    val selectedZone = remember { mutableStateOf<Pair<ZoneEntity, ZonePolygon>?>(null) }
    // Both launchers report back to the view model. Returning from the settings activity calls
    // onLocationSettingsResult with the context, and a resolution result is passed on unchanged.
    val locationSettingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.onLocationSettingsResult(context)
        }
    val resolutionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            viewModel.onResolutionResult(it)
        }

    // With no payment method selected, the title is empty and the icon, subtitle and brand are
    // null.
    val paymentTitle = selectedPaymentMethod.value?.title ?: ""
    val paymentIconUrl = selectedPaymentMethod.value?.iconUrl
    val paymentSubtitle = selectedPaymentMethod.value?.subtitle
    val paymentBrand = selectedPaymentMethod.value?.brand

    // Arguments are positional, so they must keep RiderMapLayers' parameter order. Lambdas that
    // call suspend view-model functions launch them in the screen's coroutine scope.
    RiderMapLayers(
        translations.value,
        onMenuClick,
        settings.value,
        bottomPadding,
        { scope.launch { viewModel.onMyLocationClick(locationPermission) } },
        cameraState,
        onboardingStep.value,
        { step -> scope.launch { viewModel.onOnboardingAction(step, context) } },
        viewModel::onScanCodeButtonClick,
        vehicleTypes.value,
        parkingPoints.value,
        stations.value,
        showParkingPoints.value,
        showStations.value,
        groupRideVehicleIds.value,
        maxGroupRideVehicles.value,
        selectedVehicleTypes.value,
        vehicles.value,
        hiddenVehicles.value,
        viewModel::onVehicleItemClickInFilter,
        viewModel::onClearAllSelectedVehicleTypes,
        viewModel::onShowParkingPointsChange,
        viewModel::onShowStationsChange,
        stationVehicles.value,
        viewModel::onNavigateButtonClickInStation,
        viewModel::onVehicleClickInStation,
        locationPermission.isGranted(),
        isLocationEnabled.value,
        { isGranted -> onEnableLocation(isGranted, locationSettingsLauncher, context, locationPermission) },
        selectedVehicle.value,
        selectedStationId.value,
        { selectedStationId.value = null },
        selectedZone.value,
        { selectedZone.value = null },
        activeRides.value,
        reservedVehicleIds.value,
        isLoading.value,
        hasActiveRide.value,
        viewModel::onGroupRideVehicleClick,
        viewModel::onAddRideClick,
        mapViewModel,
        paymentTitle,
        viewModel::onPaymentMethodClick,
        paymentIconUrl,
        paymentSubtitle,
        paymentBrand,
        bookingOptions.value,
        onNavigate,
        promoBanners.value,
        selectedVehicleTypeInfo,
        viewModel,
    )

    // Tells the host whether the vehicle panel area is in use: true when a vehicle is selected or
    // a ride is active.
    LaunchedEffect(selectedVehicle.value, hasActiveRide.value) {
        onVehicleSelectionChange(selectedVehicle.value != null || hasActiveRide.value)
    }
    LaunchedEffect(lifecycle) {
        // onScreenResumed runs each time the lifecycle reaches RESUMED. The block is cancelled
        // when the lifecycle drops below that state and started again on the next resume.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.onScreenResumed() }
    }
    // Map layers, onMapShown and map event handling exist only while cameraState is non-null. If
    // it turns null and back, the Unit-keyed effect leaves composition, so onMapShown runs again.
    if (cameraState != null) {
        MapContent(
            cameraState,
            viewModel,
            zones.value,
            parkingPoints.value,
            showParkingPoints.value,
            stationMarkers.value,
            showStations.value,
            stationVehicles.value,
            settings.value,
            selectedVehicle.value,
            groupRideVehicleIds.value,
            mapViewModel,
            { selectedStationId.value = it },
            { selectedZone.value = it },
            onboardingStep.value,
        )
        LaunchedEffect(Unit) { viewModel.onMapShown() }
        // Restarted when the lifecycle or the mapEvents object changes. handleMapEvents receives
        // the State holders for selection, vehicles and zones rather than their values, so it can
        // read them when an event arrives rather than when the effect started.
        LaunchedEffect(lifecycle, viewModel.mapEvents) {
            handleMapEvents(
                viewModel,
                lifecycle,
                resolutionLauncher,
                cameraState,
                locationPermission,
                context,
                onNavigate,
                selectedVehicle,
                vehicles,
                zones,
            )
        }
    }
    val isOnboardingCompleted = onboardingStep.value is OnboardingStep.Completed
    // Keyed on completion, not on the step itself. The view model hears about the step once on
    // first composition and then only when it flips between completed and not completed.
    LaunchedEffect(isOnboardingCompleted) { viewModel.onOnboardingStepChange(onboardingStep.value) }
    // The second argument is true only while there is no onboarding step.
    StatusBarColorEffect(Color.Transparent, onboardingStep.value == null)
}

/**
 * Draws everything layered over the map from its parameters. It remembers only UI-local state:
 * sheet visibility, measured heights and first-frame animation flags.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RiderMapLayers(
    translations: Translations,
    onMenuClick: () -> Unit,
    settings: RiderSettings?,
    bottomPadding: Int,
    onMyLocationClick: () -> Unit,
    cameraState: MapGeometry?,
    onboardingStep: OnboardingStep?,
    onOnboardingAction: (OnboardingStep) -> Unit,
    onScanCodeClick: () -> Unit,
    vehicleTypes: List<String>,
    parkingPoints: List<*>?,
    stations: List<Station>,
    showParkingPoints: Boolean,
    showStations: Boolean,
    groupRideVehicleIds: List<String>,
    maxGroupRideVehicles: Int,
    selectedVehicleTypes: List<String>,
    vehicles: List<SharingVehicle>?,
    hiddenVehicles: List<HiddenVehicle>,
    onVehicleItemClickInFilter: (String, Boolean) -> Unit,
    onClearAllSelectedVehicleTypes: () -> Unit,
    onShowParkingPointsChange: (Boolean) -> Unit,
    onShowStationsChange: (Boolean) -> Unit,
    stationVehicles: List<SharingVehicle>?,
    onNavigateButtonClickInStation: (Coordinates) -> Unit,
    onVehicleClickInStation: (Int) -> Unit,
    isLocationPermissionGranted: Boolean,
    isLocationEnabled: Boolean,
    onEnableLocationClick: (Boolean) -> Unit,
    vehicle: SharingVehicle?,
    selectedStationId: Int?,
    onStationDismiss: () -> Unit,
    selectedZone: Pair<ZoneEntity, ZonePolygon>?,
    onZoneDismiss: () -> Unit,
    activeRides: List<*>,
    reservedVehicleIds: Set<*>,
    isLoading: Boolean,
    hasActiveRide: Boolean,
    onGroupRideVehicleClick: (Int) -> Unit,
    onAddRideClick: () -> Unit,
    mapViewModel: MapViewModel,
    paymentTitle: String,
    onPaymentMethodClick: () -> Unit,
    paymentIconUrl: String?,
    paymentSubtitle: String?,
    paymentBrand: String?,
    bookingOptions: List<*>,
    onNavigate: (NavigationTarget) -> Unit,
    promoBanners: List<*>,
    selectedVehicleType: VehicleTypeInfo?,
    viewModel: HomeViewModel,
) {
    // Saveable, so an open filter sheet stays open across recreation.
    val isFilterVisible = rememberSaveable { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        // Both heights are written by children in pixels, and both are keys of the camera-padding
        // effect near the end.
        var onboardingHeight by remember { mutableIntStateOf(0) }
        var topBarHeight by remember { mutableIntStateOf(0) }
        if (onboardingStep != null) {
            OnboardingOverlay(
                translations,
                onboardingStep,
                { onOnboardingAction(onboardingStep) },
                { onboardingHeight = it },
            )
        }
        Row(
            Modifier
                .onGloballyPositioned { topBarHeight = it.size.height }
                .then(if (onboardingStep == null) Modifier.statusBarsPadding() else Modifier)
                .padding(start = 20.dp, top = 16.dp, end = 20.dp),
        ) {
            // With null settings the top row stays empty.
            if (settings != null) {
                if (settings.isMinimalUi()) {
                    // Minimal UI replaces the menu button with an empty 44dp box, so the weighted
                    // search button keeps its place.
                    Spacer(Modifier.size(44.dp))
                } else {
                    CircleIconButton(
                        Modifier.testTag("menu"),
                        onMenuClick,
                        2131231144,
                        LocalThemeColors.current.content,
                        LocalThemeColors.current.background,
                    )
                }
                val background = themeColors().background
                val content = themeColors().content
                // Takes all the width left over (weight 1f) and, on click, navigates to the target
                // built by searchTarget.
                TopBarButton(
                    Modifier.padding(start = 16.dp, end = 16.dp).weight(1f),
                    { onNavigate(searchTarget()) },
                    content,
                    background,
                ) {
                    TopBarTitle(content, background, translations)
                }
                Column {
                    if (!settings.isMinimalUi()) {
                        CircleIconButton(
                            onClick = onMyLocationClick,
                            icon = 2131231191,
                            tint = themeColors().content,
                            background = themeColors().background,
                        )
                    }
                    // largeScanButton is tri-state. Only an explicit false allows this small
                    // button, and only while the group ride has room. Example: a maximum of 3 with
                    // 2 vehicles shows it; with 3 vehicles it is hidden.
                    val showScanButton = remember(settings, groupRideVehicleIds.size, maxGroupRideVehicles) {
                        settings.largeScanButton == false && groupRideVehicleIds.size < maxGroupRideVehicles
                    }
                    if (showScanButton) {
                        // The 16dp gap is needed only when the location button sits above the scan
                        // button.
                        if (!settings.isMinimalUi()) {
                            Spacer(Modifier.height(16.dp))
                        }
                        CircleIconButton(
                            onClick = onScanCodeClick,
                            icon = 2131231215,
                            tint = themeColors().content,
                            background = themeColors().background,
                            isLoading = isLoading,
                        )
                    }
                    // In minimal UI with no small scan button the column would be empty. This 44dp
                    // box keeps it the same width as the box on the left.
                    if (settings.isMinimalUi() && settings.largeScanButton != false) {
                        Spacer(Modifier.size(44.dp))
                    }
                }
            }
        }
        val context = LocalContext.current
        // Pixels, like every other height in this block; the filter button and the large scan
        // button convert them with toDp.
        val navigationBarHeight = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        val vehicleCardHeight = remember { mutableIntStateOf(0) }
        val bottomPanelHeight = remember { mutableIntStateOf(0) }
        // Keyed on whether a vehicle exists, not on which one, and on hasActiveRide.
        val mapBottomPadding = remember(
            vehicle == null,
            hasActiveRide,
            vehicleCardHeight.intValue,
            bottomPanelHeight.intValue,
            bottomPadding,
            navigationBarHeight,
        ) {
            // Checked in priority order. An outside bottomPadding wins, then card plus panel for a
            // selected vehicle, then the panel alone during an active ride, else the navigation
            // bar. Example: bottomPadding 0 with a vehicle, card 300 and panel 200 gives 500.
            if (bottomPadding > 0) {
                bottomPadding
            } else if (vehicle != null) {
                vehicleCardHeight.intValue + bottomPanelHeight.intValue
            } else if (hasActiveRide) {
                bottomPanelHeight.intValue
            } else {
                navigationBarHeight
            }
        }
        Box(Modifier.fillMaxSize()) {
            // Filters exist when there are at least two vehicle types, any parking point, or any
            // station.
            val hasFilters = remember(vehicleTypes.size, parkingPoints?.size, stations.size) {
                vehicleTypes.size > 1 || parkingPoints != null && parkingPoints.isNotEmpty() || stations.isNotEmpty()
            }
            val isFilterActive = remember(
                showParkingPoints,
                parkingPoints?.size,
                showStations,
                stations.size,
                vehicleTypes.size,
                groupRideVehicleIds.size,
                maxGroupRideVehicles,
                selectedVehicleTypes,
            ) {
                // The filter counts as active whenever a non-empty parking or station layer is
                // switched on. Otherwise, with fewer than two types it is inactive. In group mode
                // it is always active. Outside group mode it depends on the selection. Example:
                // types [a, b] with selected [c] gives false; with selected [b] it gives true.
                if ((!showParkingPoints || parkingPoints == null || parkingPoints.isEmpty()) &&
                    (!showStations || stations.isEmpty())
                ) {
                    if (vehicleTypes.size < 2) {
                        false
                    } else if (groupRideVehicleIds.isEmpty() || maxGroupRideVehicles <= 1) {
                        selectedVehicleTypes.firstOrNull { vehicleTypes.contains(it) } != null
                    } else {
                        true
                    }
                } else {
                    true
                }
            }
            val showLargeScanButton = remember(settings, vehicle, hasActiveRide) {
                // Null settings, or a largeScanButton that is null or false, hide the large
                // button. It also hides while a vehicle is selected or a ride is active.
                val largeScanButton = if (settings != null) settings.largeScanButton == true else false
                largeScanButton && vehicle == null && !hasActiveRide
            }
            if (showLargeScanButton) {
                val scanText = localizedString(translations, "qr.scan.text")
                // bottomPadding is in pixels, so it is converted to dp before the sheet spacing is
                // added. Without it, the fixed bottom spacing is used and the modifier below adds
                // the navigation-bar inset.
                val scanButtonBottom = if (bottomPadding > 0) {
                    with(LocalDensity.current) { bottomPadding.toDp() } + Dimens.sheetSpacing
                } else {
                    Dimens.bottomSpacing
                }
                val scanButtonModifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(start = 80.dp, end = 80.dp, bottom = scanButtonBottom)
                    .then(if (bottomPadding > 0) Modifier else Modifier.navigationBarsPadding())
                    .then(
                        if (Build.VERSION.SDK_INT >= 28) {
                            Modifier.coloredShadow(
                                blurRadius = 22,
                                offsetX = 0,
                                offsetY = 4,
                                alpha = 0.1f,
                                color = Color.Black,
                            )
                        } else {
                            Modifier
                        }
                    )
                PrimaryButton(
                    onClick = onScanCodeClick,
                    modifier = scanButtonModifier,
                    colors = ButtonDefaults.buttonColors(containerColor = LocalAppPalette.current.primary.value),
                    text = scanText,
                    cornerPercent = 50,
                    isLoading = isLoading,
                    contentColor = LocalAppPalette.current.onPrimary.value,
                    icon = { ScanIcon() },
                )
            }
            // Drawn only when there is something to filter and only in the full UI; minimal UI
            // hands the filter state to CompactMapControls instead. The button sits
            // mapBottomPadding above the bottom, plus 12dp, or the sheet spacing when
            // bottomPadding is set, plus 3dp more while the large scan button shows.
            if (hasFilters && (settings != null && !settings.isMinimalUi())) {
                var filterButtonShown by remember { mutableStateOf(false) }
                LaunchedEffect(Unit) { filterButtonShown = true }
                // Hidden until the first layout pass is done, then size changes are animated
                val filterButtonModifier =
                    (if (filterButtonShown) Modifier.animateContentSize(tween(150)) else Modifier.alpha(0f))
                        .align(Alignment.BottomEnd)
                        .padding(16.dp, 16.dp, 16.dp, with(LocalDensity.current) { mapBottomPadding.toDp() })
                        .padding(
                            bottom = (if (bottomPadding > 0) Dimens.sheetSpacing else 12.dp) +
                                (if (showLargeScanButton) 3.dp else 0.dp)
                        )
                // The accent colour marks an active filter; otherwise the normal content colour is
                // used.
                val tint = if (isFilterActive) {
                    LocalAppPalette.current.accent.value
                } else {
                    LocalThemeColors.current.content
                }
                CircleIconButton(
                    filterButtonModifier,
                    { isFilterVisible.value = true },
                    2131231175,
                    tint,
                    LocalThemeColors.current.background,
                )
            }
            // The location warning appears only with no vehicle selected and an empty group ride.
            if (groupRideVehicleIds.isEmpty() && vehicle == null) {
                AnimatedOverlay(isLocationPermissionGranted, isLocationEnabled, onEnableLocationClick, bottomPadding)
            }
            if (settings != null && settings.isMinimalUi()) {
                val compactPanelHeight = rememberSaveable { mutableIntStateOf(0) }
                // Runs again only when bottomPadding changes. A later change in
                // navigationBarHeight alone leaves the saved value as it was.
                LaunchedEffect(bottomPadding) {
                    compactPanelHeight.intValue = if (bottomPadding > 0) bottomPadding else navigationBarHeight
                }
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                    CompactMapControls(
                        vehicle,
                        compactPanelHeight,
                        vehicleCardHeight,
                        bottomPanelHeight,
                        onMenuClick,
                        onMyLocationClick,
                        hasFilters,
                        isFilterVisible,
                        isFilterActive,
                    )
                }
            }
            // False only during the first composition, which lets the code below tell the first
            // frame from later ones.
            var vehiclePanelShown by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) { vehiclePanelShown = true }
            // Keeps the last shown vehicle so the panel can animate out with its content
            val lastVehicle = remember { Ref<SharingVehicle>() }
            // A selected vehicle is stored. With no vehicle and no ride, later frames keep the
            // previous vehicle so the exit animation still has content, while the first frame
            // clears it and resets the card height. An active ride clears it.
            lastVehicle.value = if (vehicle == null) {
                if (!hasActiveRide) {
                    if (vehiclePanelShown) {
                        lastVehicle.value
                    } else {
                        vehicleCardHeight.intValue = 0
                        null
                    }
                } else {
                    null
                }
            } else {
                vehicle
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = vehicle != null || hasActiveRide,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(tween(200)) { it },
                exit = if (lastVehicle.value != null) {
                    slideOutVertically(tween(200)) { it }
                } else {
                    ExitTransition.None
                },
            ) {
                // Receives both height states and writes the measured card and panel heights into
                // them; mapBottomPadding and the compact controls read those heights.
                VehicleBottomPanel(
                    lastVehicle,
                    activeRides,
                    vehicle,
                    promoBanners,
                    translations,
                    mapViewModel,
                    reservedVehicleIds,
                    groupRideVehicleIds,
                    hasActiveRide,
                    paymentTitle,
                    onPaymentMethodClick,
                    paymentIconUrl,
                    paymentSubtitle,
                    paymentBrand,
                    bookingOptions,
                    onNavigate,
                    selectedVehicleType,
                    viewModel,
                    vehicleCardHeight,
                    bottomPanelHeight,
                    isLoading,
                    settings,
                    onScanCodeClick,
                    maxGroupRideVehicles,
                    vehicles,
                    onAddRideClick,
                    onGroupRideVehicleClick,
                )
            }
        }
        // Camera padding is recomputed whenever the camera state, the bottom padding or either top
        // height changes.
        LaunchedEffect(cameraState, mapBottomPadding, topBarHeight, onboardingHeight) {
            updateCameraPadding(
                cameraState,
                context,
                mapBottomPadding,
                onMyLocationClick,
                onboardingHeight,
                topBarHeight,
            )
        }
        // At most one sheet is shown, checked in this order: filters (needs a vehicle list), then
        // a station, then a zone (also needs a vehicle list).
        if (isFilterVisible.value && vehicles != null) {
            // Group mode means at least one vehicle is in the group ride and the limit allows more
            // than one.
            val isGroupRideMode = remember(groupRideVehicleIds, maxGroupRideVehicles) {
                groupRideVehicleIds.isNotEmpty() && maxGroupRideVehicles > 1
            }
            // In group mode the filter offers only the type of the first listed vehicle that is in
            // the group, or nothing if none is listed. Otherwise it offers the user's selection.
            val filterVehicleTypes = remember(selectedVehicleTypes, groupRideVehicleIds, vehicles) {
                if (groupRideVehicleIds.isNotEmpty() && maxGroupRideVehicles > 1) {
                    // A group ride is limited to the type of the vehicles already in it
                    val groupVehicleType = vehicles.firstOrNull { groupRideVehicleIds.contains(it.id) }?.vehicleType
                    if (groupVehicleType != null) listOf(groupVehicleType) else emptyList()
                } else {
                    selectedVehicleTypes
                }
            }
            // Null means there are no parking points at all; otherwise the current toggle value is
            // passed. Stations follow the same rule below.
            val parkingPointsVisible = remember(parkingPoints?.isEmpty(), showParkingPoints) {
                if (parkingPoints != null && parkingPoints.isNotEmpty()) showParkingPoints else null
            }
            val stationsVisible = remember(stations.isEmpty(), showStations) {
                if (stations.isNotEmpty()) showStations else null
            }
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            VehicleFilterSheet(
                { isFilterVisible.value = false },
                sheetState,
                translations,
                vehicleTypes,
                isGroupRideMode,
                filterVehicleTypes,
                onVehicleItemClickInFilter,
                onClearAllSelectedVehicleTypes,
                parkingPointsVisible,
                onShowParkingPointsChange,
                stationsVisible,
                onShowStationsChange,
            )
            // The sheet is created hidden and shown once it enters composition.
            // skipPartiallyExpanded makes it open fully.
            LaunchedEffect(Unit) { sheetState.show() }
        } else if (selectedStationId != null) {
            // If no station has the stored id, no sheet is drawn, but the id stays set.
            val station = remember(stations) { stations.firstOrNull { it.id == selectedStationId } }
            if (station != null) {
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // The station's vehicles, sorted by id. A null vehicle list gives an empty list.
                val vehiclesInStation = remember(stationVehicles) {
                    stationVehicles
                        ?.filter { it.stationId() == station.id }
                        ?.sortedWith(compareBy { it.id })
                        ?: emptyList()
                }
                StationSheet(
                    onStationDismiss,
                    sheetState,
                    translations,
                    station,
                    { onNavigateButtonClickInStation(station.coordinates) },
                    vehiclesInStation,
                    { onVehicleClickInStation(it) },
                )
                LaunchedEffect(Unit) { sheetState.show() }
            }
        } else if (selectedZone != null && vehicles != null) {
            // A zone with null parking limits is treated as having none, and freeParkingSpots then
            // stays empty.
            val zoneParkingLimits = remember(selectedZone) { selectedZone.first.parkingLimits ?: emptyList() }
            var freeParkingSpots = emptyList<Pair<String?, Int?>>()
            if (zoneParkingLimits.isNotEmpty()) {
                freeParkingSpots = remember(vehicles, groupRideVehicleIds, hiddenVehicles) {
                    val polygon = selectedZone.second
                    val freeSpots = LinkedHashMap<String?, Int?>()
                    // Each limited vehicle type starts at its limit. A later entry for the same
                    // type overwrites an earlier one.
                    for (limit in zoneParkingLimits) {
                        freeSpots[limit.vehicleType] = limit.limit()
                    }
                    // Vehicles already standing inside the zone take up its free spots
                    for (sharingVehicle in vehicles) {
                        // Group ride vehicles are skipped. Types without a limit read as 0 and are
                        // never counted, and a count never drops below 0.
                        if (!groupRideVehicleIds.contains(sharingVehicle.id)) {
                            var free = freeSpots[sharingVehicle.vehicleType] ?: 0
                            if (free > 0) {
                                val position: LatLng = sharingVehicle.coordinates().toLatLng()
                                val points = polygon.points()
                                // The inside test uses the polygon's points without their last
                                // entry.
                                points.removeAt(points.size - 1)
                                // Example: a limit of 5 for a type, with three of its vehicles
                                // inside and one of those in the group ride, leaves 5 - 2 = 3
                                // free.
                                if (isPointInPolygon(points, position)) {
                                    free--
                                    freeSpots[sharingVehicle.vehicleType] = free
                                }
                            }
                        }
                    }
                    // Hidden vehicles inside the zone also use up spots, with no group-ride check.
                    for (hiddenVehicle in hiddenVehicles) {
                        var free = freeSpots[hiddenVehicle.vehicleType] ?: 0
                        if (free > 0) {
                            val position: LatLng = hiddenVehicle.coordinates().toLatLng()
                            val points = polygon.points()
                            points.removeAt(points.size - 1)
                            if (isPointInPolygon(points, position)) {
                                val vehicleType = hiddenVehicle.vehicleType
                                free--
                                freeSpots[vehicleType] = free
                            }
                        }
                    }
                    // Pairs each limited type with its remaining count, keeping the order of the
                    // limits list.
                    zoneParkingLimits.map { limit -> Pair(limit.vehicleType, freeSpots[limit.vehicleType]) }
                }
            }
            // Rebuilt only when a different zone is selected.
            val zoneInfoArgs = remember(selectedZone) {
                val zone = selectedZone.first
                val primaryKey = zone.primaryKey
                val type = zone.type
                val workHours = zone.workHours
                val timezone = zone.timezone
                val data = zone.data
                ZoneInfoArgs(primaryKey, type, timezone, data, workHours)
            }
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            ZoneInfoSheet(zoneInfoArgs, onZoneDismiss, sheetState, freeParkingSpots, null)
            LaunchedEffect(Unit) { sheetState.show() }
        }
    }
    // A non-null value means an end-ride request is waiting for the paid-parking confirmation.
    val endRideArgs by mapViewModel.endRideArgs.collectAsState()
    if (endRideArgs != null) {
        // The dialog fields are translation keys, which ConfirmationDialog resolves against the
        // current translations. The arguments are remembered once because they never change.
        val dialogArgs = remember {
            DialogArgs(
                message = "paid.parking.warning.message",
                icon = EmojiDialogIcon(text = "\u26a0\ufe0f"),
                title = "paid.parking.warning.title",
                buttonText = "confirmation.button",
                negativeButtonText = "close.button",
            )
        }
        // The user's choice goes back to the map view model, which decides whether the ride ends.
        ConfirmationDialog(dialogArgs, translations, { mapViewModel.onPaidParkingWarningResult(it) })
    }
    // Transparent while no sheet selection is set. An open filter, a station id or a zone switches
    // it to black at 32% alpha, even when no station matches the id.
    val navigationBarColor = if (!isFilterVisible.value && selectedStationId == null && selectedZone == null) {
        Color.Transparent
    } else {
        Color.Black.copy(alpha = 0.32f)
    }
    NavigationBarColorEffect(navigationBarColor, true)
}

/**
 * Moves the camera to the badge of the first zone that has one, at zoom 10, and returns true. It
 * returns false for a null list or when no zone has a badge, leaving the camera as it was.
 */
fun moveCameraToBadge(zones: List<ZoneItem>?, cameraState: MapGeometry): Boolean {
    if (zones != null) {
        val zoneWithBadge = zones.firstOrNull { it.zone.badge != null }
        if (zoneWithBadge != null) {
            cameraState.move(
                CameraUpdateFactory.newLatLngZoom(zoneWithBadge.zone.badge!!.coordinates.toLatLng(), 10.0f)
            )
            return true
        }
        return false
    }
    return false
}

/**
 * Builds a navigation target whose route carries the args as JSON in its path segment.
 */
fun buildAddPromoRoute(args: AddPromoArgs): NavigationTarget {
    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    // The JSON is escaped before URL encoding, so "%" and "+" are encoded twice. Example: "a+b"
    // becomes "a%2Bb" and then "a%252Bb", which needs two decoding passes to return "a+b". Other
    // characters, including spaces that URLEncoder turns into "+", are encoded once.
    val route = "addPromoCodeRoute/{argumentPlaceholder}".replace(
        "{argumentPlaceholder}",
        URLEncoder.encode(
            moshi.adapter(AddPromoArgs::class.java).toJson(args).replace("%", "%25").replace("+", "%2B"),
            "utf-8"
        )
    )
    // Single top means no second copy is pushed when this destination is already on top. State is
    // not restored, and popUpTo is given -1 with inclusive and saveState both false.
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(false)
        .setPopUpTo(-1, false, false)
        .build()
    // The third argument of the target is left null.
    return NavigationTarget(route, navOptions, null)
}
