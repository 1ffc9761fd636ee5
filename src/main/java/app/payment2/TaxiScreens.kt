/*
 * Builds the taxi ride screen in Compose and its map overlays. The marker and place-list functions
 * each add items to the map while they are in composition and remove them when they leave or their
 * key changes. showTaxiRideScreen turns RideViewModel flows into a tutorial step and top-bar
 * inputs, and starts the view model's loading, lifecycle, navigation and resume work.
 * showTaxiTopBar measures the tutorial bar and the top row, then feeds those heights and the sheet
 * height into the map padding. A small file helper creates a directory or throws.
 */
package app.payment2

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.camera.CameraAccessViewModel
import app.common.SystemNavigationBarColor
import app.common.SystemStatusBarColor
import app.common.resolve
import app.ride.routes.AlertComposable
import app.components.IconBtnComposable
import app.components.matchesRoute
import app.map.LocationState
import app.ride.AppEvent
import app.ride.taxi.RideViewModel
import app.ride.ScheduledRidesBanner
import app.stepper.TutorialStepperBar
import app.strings.LocalStringResolver
import app.theme.LocalAppTokens
import app.tutorial.RouteStepComment
import app.tutorial.RouteStepNone
import app.tutorial.RouteStepPlace
import app.map.TutorialStepper
import app.rider.ui2.BooleanProvider
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow

/**
 * Adds a start marker keyed on initLatLng. A new coordinate first disposes the old effect, which
 * removes the old marker, and then adds one at the new point, so each call site keeps at most one
 * marker. A change to the two colour values alone does not redraw the marker.
 */
@Composable
fun showStartMap(
    location: LocationState,
    initLatLng: LatLng,
) {
    val context = LocalContext.current
    val appTokens = LocalAppTokens.current
    val iconSize = appTokens.radius().toArgb()
    val iconSizeEnd = Color.Red.toArgb()
    DisposableEffect(initLatLng) {
        val marker = location.addStartMarker(context, initLatLng, iconSize, iconSizeEnd)
        onDispose { marker.remove() }
    }
}

/**
 * Works the same way as showStartMap, but the marker comes from addDestinationMarker.
 */
@Composable
fun showDestinationMap(
    location: LocationState,
    initLatLng: LatLng,
) {
    val context = LocalContext.current
    val appTokens = LocalAppTokens.current
    val iconSize = appTokens.radius().toArgb()
    val iconSizeEnd = Color.Red.toArgb()
    DisposableEffect(initLatLng) {
        val marker = location.addDestinationMarker(context, initLatLng, iconSize, iconSizeEnd)
        onDispose { marker.remove() }
    }
}

/**
 * Works the same way as showStartMap, but the marker comes from addPickupMarker.
 */
@Composable
fun showPickupMap(
    location: LocationState,
    initLatLng: LatLng,
) {
    val context = LocalContext.current
    val appTokens = LocalAppTokens.current
    val iconSize = appTokens.radius().toArgb()
    val iconSizeEnd = Color.Red.toArgb()
    DisposableEffect(initLatLng) {
        val marker = location.addPickupMarker(context, initLatLng, iconSize, iconSizeEnd)
        onDispose { marker.remove() }
    }
}

@Composable
fun showPlaceList(
    location: LocationState,
    list: List<*>,
) {
    val context = LocalContext.current
    // Keys are compared by equality, so an equal list keeps the drawn places. A different list
    // clears them and shows it again.
    DisposableEffect(list) {
        location.showPlaces(context, list)
        onDispose { location.clearPlaces() }
    }
}

@Composable
fun showCameraPermissionAlert(
    cameraAccessViewModel: CameraAccessViewModel = hiltViewModel(),
) {
    // All three texts are looked up by key in the current translations. Both dismissing the dialog
    // and pressing confirm call the same onDismissRequest handler.
    val resolver = rememberStateFlow(cameraAccessViewModel.resolver.translations())
    AlertComposable(
        onDismissRequest = cameraAccessViewModel::onDismissRequest,
        icon = "\u26a0\ufe0f",
        title = resolver.value.resolve("alert.camera.access.title"),
        subtitle = resolver.value.resolve("alert.no.camera.description"),
        confirmAction = resolver.value.resolve("alert.ok"),
        confirmClick = cameraAccessViewModel::onDismissRequest,
    )
}

@Composable
fun showTaxiRideScreen(
    onMenu: () -> Unit,
    location: LocationState,
    isLoading: Boolean,
    onCancel: () -> Unit,
    vehicleStatus: BooleanProvider,
    onEvent: (AppEvent) -> Unit,
    rideViewModel: RideViewModel,
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    // Starts once, when the screen enters composition, and forwards every view-model event until
    // the screen leaves.
    LaunchedEffect(Unit) {
        rideViewModel.events.collect { onEvent(it) }
    }
    val coroutineScope = rememberCoroutineScope()
    val rideState by rememberStateFlow(rideViewModel.rideStateFlow)
    val backStackEntry by navHostController.currentBackStackEntryAsState()
    val rideInfo by rememberStateFlow(rideViewModel.rideInfoFlow)
    // The tutorial step shown depends on the current route and on the ride data
    val tutorial: TutorialStepper? = remember(rideState, rideInfo, backStackEntry?.destination) {
        // Until the back stack has a destination, no tutorial step is shown.
        val route = backStackEntry?.destination ?: return@remember null
        // On the request-ride route, only rideInfo.placeDetails counts. On the main route,
        // noRouteStep wins, then comment, then placeDetails. For example, a ride with comment
        // "gate" and place details yields RouteStepComment. Any other route, or missing data,
        // yields null.
        when {
            matchesRoute(route, "taxiRequestRideRoute/{argumentPlaceholder}") ->
                rideInfo?.placeDetails?.let { RouteStepPlace(placeDetails = it) }

            matchesRoute(route, "taxiMainRoute") -> rideState?.let { ride ->
                if (ride.noRouteStep) {
                    RouteStepNone
                } else {
                    ride.comment?.let { RouteStepComment(description = it) }
                        ?: ride.placeDetails?.let { RouteStepPlace(placeDetails = it) }
                }
            }

            else -> null
        }
    }

    val vehicleMarker by rememberStateFlow(rideViewModel.vehicleMarkerFlow)
    // The launcher is registered during composition and handed to handleNavigation below, so the
    // view model can start the payment flow. Each result goes back through onPaymentResult.
    val paymentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        rideViewModel.onPaymentResult(it)
    }
    // vehicleMarker fills the subtitle slot, so the scheduled-rides banner appears whenever it is
    // non-null.
    showTaxiTopBar(
        onMenu,
        tutorial,
        onBack,
        { rideViewModel.onAddressClick(vehicleStatus) },
        location,
        rideViewModel.cancelFlow,
        vehicleMarker,
        rideViewModel::onScheduledRidesClick,
        rideViewModel,
        backStackEntry?.destination
    )
    // Runs again on each isLoading change. The scope it passes belongs to the screen, so work
    // started there can outlive this effect, but not the screen.
    LaunchedEffect(isLoading) {
        rideViewModel.onLoadingChanged(isLoading, coroutineScope, onCancel)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so it restarts only if the lifecycle owner changes. The same holds
    // for the navigation and resume effects below.
    LaunchedEffect(lifecycle) {
        rideViewModel.observeLifecycle(lifecycle)
    }
    LaunchedEffect(lifecycle, navHostController) {
        rideViewModel.handleNavigation(navHostController, lifecycle, paymentLauncher)
    }
    // Icons are dark only when no tutorial bar is shown. With the tutorial, the top row also skips
    // statusBarsPadding, so the tutorial bar sits at the very top.
    SystemStatusBarColor(color = Color.Transparent, darkIcons = tutorial == null)
    SystemNavigationBarColor(color = Color.Transparent, darkIcons = true)
    LaunchedEffect(lifecycle) {
        rideViewModel.observeResume(lifecycle)
    }
}

@Composable
fun showTaxiTopBar(
    onMenu: () -> Unit,
    tutorial: TutorialStepper?,
    onBack: () -> Unit,
    onAddress: () -> Unit,
    location: LocationState?,
    cancelFlow: Flow<*>,
    subtitle: String?,
    onSchedule: () -> Unit,
    rideViewModel: RideViewModel,
    route: NavDestination?,
) {
    val resolver = LocalStringResolver.current
    val compositionContext = rememberCoroutineScope()
    val activity = LocalActivity.current
    Column(modifier = Modifier.fillMaxSize()) {
        // Starts at 0 and holds the last height reported by the tutorial bar. It is added to the
        // top row's height for the map's top padding.
        val tutorialHeight = remember { mutableIntStateOf(0) }
        if (tutorial != null) {
            TutorialStepperBar(
                resolver,
                tutorial,
                { rideViewModel.onTutorialClick(tutorial, compositionContext, activity) },
                { tutorialHeight.intValue = it },
            )
        }
        val topBarHeight = remember { mutableIntStateOf(0) }
        // Reports 0 first, then the measured height once the row has been laid out, and again
        // after every later change.
        LaunchedEffect(topBarHeight.intValue) {
            rideViewModel.onTopBarHeightChanged(topBarHeight.intValue)
        }
        Row(
            modifier = Modifier
                .onSizeChanged { topBarHeight.intValue = it.height }
                .then(if (tutorial == null) Modifier.statusBarsPadding() else Modifier)
                .padding(start = 20.dp, top = 16.dp, end = 20.dp),
        ) {
            // The four sub-routes get a back button and a BackHandler. For example, on
            // "taxiCalendarRoute/{argumentPlaceholder}" both the button and system back call
            // onBack. Every other route gets the menu button and no back interception.
            if (route != null && matchesRoute(route, "taxiChoosePlaceOnMapRoute/{argumentPlaceholder}")
                || route != null && matchesRoute(route, "taxiRequestRideRoute/{argumentPlaceholder}")
                || route != null && matchesRoute(route, "taxiAddComment/{argumentPlaceholder}")
                || route != null && matchesRoute(route, "taxiCalendarRoute/{argumentPlaceholder}")
            ) {
                IconBtnComposable(
                    onClick = onBack,
                    icon = 2131231132,
                    tint = LocalAppTokens.current.contentColor(),
                    backgroundColor = LocalAppTokens.current.tint(),
                )
                BackHandler { onBack() }
            } else {
                IconBtnComposable(
                    modifier = Modifier.testTag("menu"),
                    onClick = onMenu,
                    icon = 2131231144,
                    tint = LocalAppTokens.current.contentColor(),
                    backgroundColor = LocalAppTokens.current.tint(),
                )
            }
            // Takes the width between the two buttons. AnimatedVisibility keeps the banner in
            // place while it fades out, and the spacer row is added only when subtitle is null.
            Box(modifier = Modifier.weight(1f)) {
                androidx.compose.animation.AnimatedVisibility(visible = subtitle != null, enter = fadeIn(), exit = fadeOut()) {
                    ScheduledRidesBanner(subtitle, onSchedule)
                }
                if (subtitle == null) {
                    Row {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
            IconBtnComposable(
                onClick = onAddress,
                icon = 2131231191,
                tint = LocalAppTokens.current.contentColor(),
                backgroundColor = LocalAppTokens.current.tint(),
            )
        }
        // Fills the rest of the height, so the map stays visible beneath the top bar.
        Spacer(modifier = Modifier.weight(1f))
        val context = LocalContext.current
        if (location != null) {
            val sheetHeight = rememberStateFlow(rideViewModel.sheetHeightFlow)
            // Top padding is the tutorial height plus the top-bar height, and bottom padding is
            // the sheet height. For example, 120 + 180 gives 300 px on top. The effect reruns
            // whenever any of the three values changes.
            LaunchedEffect(sheetHeight.value, topBarHeight.intValue, tutorialHeight.intValue) {
                location.updatePadding(
                    context,
                    tutorialHeight.intValue + topBarHeight.intValue,
                    sheetHeight.value
                )
            }
            // Keyed on Unit, so it keeps the flow, location and context from its first run. It
            // forwards every emitted item to onCameraEvent until the map section leaves
            // composition.
            LaunchedEffect(Unit) {
                cancelFlow.collect { location.onCameraEvent(context, it) }
            }
        }
    }
}

/**
 * An existing path skips mkdirs entirely. If mkdirs returns false but isDirectory then reports the
 * directory is present, no exception is thrown. It throws only when the path is missing, creation
 * fails and no directory appears.
 */
fun createDirectoryIfNeeded(file: File) {
    if (!file.exists() && !file.mkdirs() && !file.isDirectory) {
        throw IOException("Could not create directory at $file")
    }
}
