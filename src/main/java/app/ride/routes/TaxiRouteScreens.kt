/*
 * Builds the taxi route editing screen and a separate section that drives an actions view model.
 * WhereToGoScreen collects the place-search view model's flows into state and passes them, along
 * with view-model callbacks, down to YourRouteContent. It also starts the view model's observation
 * and lifecycle listeners from effects. YourRouteContent keeps no state of its own: it lays out
 * the top bar, the waypoint editor and two filler boxes, and forwards every user event through its
 * lambda parameters. RouteActionsSection starts, observes and attaches an ActionsViewModel with
 * its controller while composed, and calls onFinished when the finished flag becomes true.
 */
package app.ride.routes

import activity.rememberActivityHost
import actions.ActionsController
import actions.ActionsViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.flow.rememberFlowState
import app.places.ui.PlaceSearchViewModel
import app.places.ui.WaypointUiState
import app.ride.taxi.RideViewModel
import app.wallet.screens.NavArguments
import strings.StringResolver
import systembars.NavigationBarAppearance
import systembars.StatusBarAppearance
import topbar.IntercomTopBar

@Composable
/**
 * Route editing screen. Route actions are hidden when the current destination is the where-to-go route.
 */
internal fun WhereToGoScreen(
    viewModel: RideViewModel,
    placeSearchViewModel: PlaceSearchViewModel = hiltViewModel(),
    arguments: NavArguments? = null
) {
    // Each collected flow is read through a delegate, so a new emission recomposes this screen and
    // pushes the fresh value into YourRouteContent.
    val resolver by placeSearchViewModel.localization.stringResolver().collectAsState()
    val waypoints by placeSearchViewModel.waypoints.collectAsState()
    val isLoading by placeSearchViewModel.isLoading.collectAsState()
    val isEditMode by placeSearchViewModel.isEditMode.collectAsState()
    val waypointCount by placeSearchViewModel.waypointCount.collectAsState()
    // Despite its name, this holds the focus manager; it is used only to clear focus when edit
    // mode ends.
    val addStopFocusRequester = LocalFocusManager.current
    // A missing arguments object or route counts as showing actions. Only when matchesRoute
    // accepts the current route against the where-to-go pattern do the actions turn off.
    val showRouteActions = arguments?.route?.let { !matchesRoute(it, "taxiWhereToGoRoute/{argumentPlaceholder}") } ?: true
    YourRouteContent(
        resolver = resolver,
        waypoints = waypoints,
        isLoading = isLoading,
        onSuggestionClick = { placeSearchViewModel.onSuggestionClick(it, viewModel) },
        isEditMode = isEditMode,
        onEditRoute = { placeSearchViewModel.enterWaypointEditMode() },
        onWaypointFocused = placeSearchViewModel::onWaypointFocused,
        onClearAll = { placeSearchViewModel.clearAllWaypoints() },
        onRouteReset = { viewModel.onRouteReset() },
        maxWaypoints = placeSearchViewModel.waypointLimits.maxCount,
        onAddWaypoint = placeSearchViewModel::onAddWaypointClick,
        waypointStates = placeSearchViewModel.waypointStates,
        onWaypointTextChanged = placeSearchViewModel::onWaypointTextFieldValue,
        onRemoveWaypoint = placeSearchViewModel::onRemoveWaypointClick,
        onMoveWaypoint = placeSearchViewModel::onMoveWaypoint,
        waypointCount = waypointCount,
        showRouteActions = showRouteActions
    )
    // Keyed on Unit, so observation starts once when the screen enters composition and is
    // cancelled when it leaves, not on each recomposition.
    LaunchedEffect(Unit) {
        placeSearchViewModel.startObserving()
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so it restarts if the owner changes. It is separate from the next
    // effect, so a call that suspends for a long time cannot keep observeResumed from starting.
    LaunchedEffect(lifecycle) {
        placeSearchViewModel.observeLifecycle(lifecycle)
    }
    LaunchedEffect(lifecycle) {
        placeSearchViewModel.observeResumed(lifecycle)
    }
    // Runs on the first composition and on every change of isEditMode; leaving edit mode drops
    // focus from any focused waypoint field.
    LaunchedEffect(isEditMode) {
        if (!isEditMode) addStopFocusRequester.clearFocus()
    }
    StatusBarAppearance(X0.q_2.l, true)
    NavigationBarAppearance()
}

@Composable
/**
 * Route editor layout: top bar, waypoint editor and a bottom area covering the navigation bar inset.
 */
fun YourRouteContent(
    resolver: StringResolver,
    waypoints: List<PlaceSearchViewModel.Waypoint>,
    isLoading: Boolean,
    onSuggestionClick: (Int) -> Unit,
    isEditMode: Boolean,
    onEditRoute: () -> Unit,
    onWaypointFocused: (Int) -> Unit,
    onClearAll: () -> Unit,
    onRouteReset: () -> Unit,
    maxWaypoints: Int,
    onAddWaypoint: () -> Unit,
    waypointStates: SnapshotStateList<WaypointUiState>,
    onWaypointTextChanged: (Int, TextFieldValue) -> Unit,
    onRemoveWaypoint: (Int) -> Unit,
    onMoveWaypoint: (Int, Int) -> Unit,
    waypointCount: Int,
    showRouteActions: Boolean
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(X0.q_2.f, RectangleShape)
            .insetPadding()
            .statusBarInset()
    ) {
        // The lookup reruns only when a different resolver is collected, not on every
        // recomposition.
        val title = remember(resolver) { resolver.resolve("taxi.your.route") }
        IntercomTopBar(null, title, onRouteReset, false) {
            RouteHeaderActions(waypointStates, maxWaypoints, isEditMode, waypointCount, onAddWaypoint)
        }
        // weight(1f) gives this box all the Column height left below the top bar.
        Box(modifier = Modifier.weight(1f)) {
            BoxWithConstraints(modifier = g0.d_2.l(g0.d_2.o(Modifier))) {
                WaypointEditor(
                    waypointStates,
                    onMoveWaypoint,
                    resolver,
                    onWaypointTextChanged,
                    waypointCount,
                    onEditRoute,
                    onWaypointFocused,
                    onRemoveWaypoint,
                    showRouteActions,
                    onClearAll,
                    isLoading,
                    isEditMode,
                    waypoints,
                    keyboardController,
                    onSuggestionClick
                )
            }
            // Has no content, so its height is just the navigation bar inset. It is aligned to the
            // bottom and drawn after the editor, painting the screen background behind the system
            // bar.
            Box(
                modifier = Modifier
                    .background(X0.q_2.f, RectangleShape)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            )
            // In edit mode a full-size empty box is stacked last, over the editor; this code gives
            // it no click or input handling.
            if (isEditMode) {
                Box(modifier = Modifier.insetPadding().fillMaxSize())
            }
        }
    }
}

@Composable
/**
 * Collects the actions state and runs its effects while this section is in composition.
 */
fun RouteActionsSection(
    actionsViewModel: ActionsViewModel,
    controller: ActionsController,
    onFinished: () -> Unit
) {
    val actionState by rememberFlowState(actionsViewModel.actionState)
    val isFinished by rememberFlowState(actionsViewModel.isFinished)
    val activityHost = rememberActivityHost()
    // Start, event observation and result observation each get their own Unit-keyed effect, so a
    // suspending call in one cannot hold back the others.
    LaunchedEffect(Unit) {
        actionsViewModel.start(controller)
    }
    LaunchedEffect(Unit) {
        actionsViewModel.observeEvents(controller)
    }
    // Also runs for the initial false value, but onFinished fires only on a change to true.
    LaunchedEffect(isFinished) {
        if (isFinished) onFinished()
    }
    LaunchedEffect(Unit) {
        actionsViewModel.observeResults(controller)
    }
    // Restarts whenever either value changes, so the controller always receives the latest state
    // and finished pair; a still-running previous call is cancelled.
    LaunchedEffect(actionState, isFinished) {
        controller.onStateChanged(actionsViewModel, actionState, isFinished)
    }
    // attach runs on entering composition, and onDispose detaches the same host instance, so every
    // attach is paired with one detach.
    DisposableEffect(Unit) {
        actionsViewModel.attach(activityHost, controller)
        onDispose { actionsViewModel.detach(activityHost) }
    }
}
