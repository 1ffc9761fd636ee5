/*
 * Compose screens for requesting a taxi ride. RideRequestContent initializes the screen state once
 * and waits for taxi classes from RideViewModel. It then renders RideClassSelectionSheet and
 * starts lifecycle-bound collectors for payments, events, ride results and map updates. The sheet
 * keeps the selected class id in saveable state and falls back to the first class when the saved
 * id doesn't match. When a map and rider settings exist, it also draws the origin, stops,
 * destination, route and vehicle markers. Vehicle markers appear only after the camera observer
 * clears the first-load flag. Small helpers forward tracking events and divide byte or sample
 * counts by a channel count.
 */
package app.payment2

import tormevan.rider.data.user.User as Account
import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.maps.model.LatLng
import app.ride.taxi.RideViewModel
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import app.strings.LocalStringResolver as LocalPriceFormatter
import app.map.LocationState as MapController
import tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewModel as RideDetails
import tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewState as RideRequestState
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import app.ui.settings.LocalRiderSettings
import theme.AppColors
import theme.LocalAppColorScheme
import analytics.Tracker
import analytics.TrackingEvent

/**
 * Holds no state of its own; all state lives in the passed view models and in Compose state
 * holders.
 */
object TaxiRequestRideScreens {
    @Composable
    fun RideRequestContent(
        onPaymentSelect: (SelectedPaymentMethod?) -> Unit,
        viewModel: RideViewModel,
        screenState: RideDetails
    ) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // rememberSaveable keeps the flag across recomposition and configuration change, so
        // screenState.init runs once while the saved state survives rather than on each
        // recreation.
        var isInitialized by rememberSaveable { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            if (!isInitialized) {
                isInitialized = true
                // The scope comes from rememberCoroutineScope, which Compose cancels when this
                // content leaves the composition.
                screenState.init(viewModel, scope)
            }
        }
        val taxiClasses by viewModel.taxiClasses.collectAsState()
        // Copying the delegated value into a local lets the null check below smart-cast it, which
        // a delegated property can't do.
        val currentTaxiClasses = taxiClasses
        // Nothing to show until the taxi classes are loaded.
        if (currentTaxiClasses == null) {
            Box(Modifier.fillMaxSize())
            // None of the effects below start until classes arrive; they begin on the first
            // recomposition that sees a non-null value.
            return
        }
        // Runs only when the response names a default class, and is keyed on the response: a new
        // response reselects its default, while recompositions with the same response do not.
        currentTaxiClasses.defaultClassId?.let { classId ->
            LaunchedEffect(currentTaxiClasses) {
                screenState.selectTaxiClass(classId, viewModel, scope)
            }
        }
        val selectedPaymentMethod by screenState.selectedPaymentMethod.collectAsState()
        // Runs on first composition and again on each change of the payment method, passing the
        // taxi classes read in that composition.
        LaunchedEffect(selectedPaymentMethod) {
            screenState.onPaymentMethodChange(selectedPaymentMethod, taxiClasses)
        }
        val isLoading by screenState.isLoading.collectAsState()
        val promoCode by screenState.promoCode.collectAsState()
        val isRequestEnabled by screenState.isRequestEnabled.collectAsState()
        val requestState by screenState.requestState.collectAsState()
        val map by screenState.mapState.map.collectAsState()
        // Besides the unpacked values, the sheet receives the screen state and view model; the
        // class-select and route callbacks close over values read in this composition.
        RideClassSelectionSheet(
            args = screenState.args,
            taxiClasses = currentTaxiClasses,
            onTaxiClassSelect = { classId ->
                screenState.onTaxiClassSelect(classId, selectedPaymentMethod, promoCode, viewModel)
            },
            onSheetHeightChange = { viewModel.setSheetHeight(it) },
            paymentMethodName = selectedPaymentMethod?.label ?: "",
            onPaymentMethodClick = screenState::onPaymentMethodClick,
            paymentMethodIcon = selectedPaymentMethod?.brand,
            paymentMethodDescription = selectedPaymentMethod?.last4,
            onPaymentSelect = onPaymentSelect,
            isLoading = isLoading,
            promoCode = promoCode ?: "",
            isRequestEnabled = isRequestEnabled,
            requestState = requestState,
            map = map,
            onRouteUpdate = { screenState.showRoute(context, taxiClasses, map) },
            screenState = screenState,
            viewModel = viewModel
        )
        // Each collector restarts only when its keys change, so ordinary recomposition doesn't
        // restart collection.
        LaunchedEffect(lifecycle) {
            screenState.collectPaymentUpdates(lifecycle)
        }
        // The events flow is also a key, so a new flow object from the view model restarts the
        // collector.
        LaunchedEffect(lifecycle, viewModel.events) {
            screenState.collectEvents(lifecycle, viewModel)
        }
        LaunchedEffect(lifecycle) {
            // onPaymentSelect isn't a key, so the running collector keeps the lambda it was given
            // at launch.
            screenState.collectRideResults(lifecycle, viewModel, onPaymentSelect)
        }
        LaunchedEffect(lifecycle, viewModel, taxiClasses, map) {
            // taxiClasses and map are captured when the effect starts. Because they are keys,
            // the collector restarts with their latest values.
            viewModel.collectMapUpdates(lifecycle, screenState, taxiClasses, context, map)
        }
    }

    /**
     * Forwards to tracker.send; by default there is no account and an empty property map.
     */
    fun sendEvent(
        tracker: Tracker,
        event: TrackingEvent,
        account: Account? = null,
        additionalProperties: Map<String, Any?> = emptyMap()
    ) {
        tracker.send(event, account, additionalProperties)
    }

    @Composable
    fun IconLabelRow(text: String?, icon: Int) {
        // Modifier order matters: the outer padding spaces the row, the background fills what
        // remains, and the inner 12dp padding insets the content within that rounded background.
        Row(
            modifier = Modifier
                .padding(start = 24.dp, top = 14.dp, end = 24.dp)
                .fillMaxWidth()
                .background(AppColors.inputBackground, RoundedCornerShape(14.dp))
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn on top of a tinted background image.
            Box(Modifier, contentAlignment = Alignment.Center) {
                // Drawn first, so it sits beneath the caller's icon; both are 28dp in a centered
                // Box and overlap exactly.
                Icon(
                    painter = painterResource(2131231393),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = LocalAppColorScheme.current.primary
                )
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
            }
            // A null text shows as an empty string.
            Text(
                text = text ?: "",
                modifier = Modifier.padding(start = 8.dp),
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp
            )
        }
    }

    @Composable
    fun RideClassSelectionSheet(
        args: TaxiRequestRideArgs,
        taxiClasses: TaxiClassesResponseSuccess,
        onTaxiClassSelect: (Int) -> Unit,
        onSheetHeightChange: (Int) -> Unit,
        paymentMethodName: String,
        onPaymentMethodClick: () -> Unit,
        paymentMethodIcon: String?,
        paymentMethodDescription: String?,
        onPaymentSelect: (SelectedPaymentMethod?) -> Unit,
        isLoading: Boolean,
        promoCode: String,
        isRequestEnabled: Boolean,
        requestState: RideRequestState?,
        map: MapController?,
        onRouteUpdate: () -> Unit,
        screenState: RideDetails,
        viewModel: RideViewModel
    ) {
        val context = LocalContext.current
        val priceFormatter = LocalPriceFormatter.current
        val settings = LocalRiderSettings.current
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Starts at 0; the fallback below replaces it with the first class id when no available
        // class matches.
        val selectedClassId = rememberSaveable { mutableIntStateOf(0) }
        val currentClassId = selectedClassId.intValue
        val classes = taxiClasses.classes
        // Falls back to the first class when the selected one is missing or unavailable.
        val selectedClass = remember(currentClassId, classes) {
            // If the saved id is 0 and no available class has id 0, found is null and the id
            // becomes classes.first().id. That write changes currentClassId, so the next
            // recomposition recomputes with the new key. An empty classes list makes first() throw
            // NoSuchElementException.
            val found = classes.firstOrNull { it.id == selectedClassId.intValue && it.isAvailable }
            if (found == null) {
                selectedClassId.intValue = classes.first().id
            }
            found
        }
        // Reports the resolved class, which may be null, to the view model each time it changes.
        LaunchedEffect(selectedClass) {
            viewModel.onTaxiClassChange(selectedClass)
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted spacer takes all free height, pushing the card to the bottom of the
            // full-size column.
            Spacer(Modifier.weight(1f))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .onGloballyPositioned { onSheetHeightChange(it.size.height) },
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                colors = CardDefaults.cardColors(
                    containerColor = when {
                        // accentNote takes precedence over note; with no selected class the card
                        // is white.
                        selectedClass?.accentNote != null -> AppColors.badgeBackground
                        selectedClass?.note != null -> AppColors.noticeBackground
                        else -> Color.White
                    }
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 14.dp)
            ) {
                // The selectedClassId state holder itself is passed, so the content can change the
                // selection.
                RideRequestSheetContent(
                    selectedClass,
                    requestState,
                    taxiClasses,
                    args,
                    selectedClassId,
                    paymentMethodName,
                    paymentMethodIcon,
                    paymentMethodDescription,
                    onPaymentMethodClick,
                    onPaymentSelect,
                    promoCode,
                    priceFormatter,
                    isLoading,
                    onTaxiClassSelect,
                    isRequestEnabled
                )
            }
        }

        // Without both the map controller and rider settings, no markers are drawn and the camera
        // isn't observed.
        if (map != null && settings != null) {
            // Route points arrive as [latitude, longitude] pairs.
            val route = remember(taxiClasses) {
                // Each pair [a, b] becomes LatLng(a, b); the list is rebuilt only when taxiClasses
                // changes.
                taxiClasses.route.map { LatLng(it[0].toDouble(), it[1].toDouble()) }
            }
            // Runs again when the route or the places change.
            LaunchedEffect(route, args.places) {
                onRouteUpdate()
            }
            val primaryColor = LocalAppColorScheme.current.primary.toArgb()
            val markerColor = Color.White.toArgb()
            val places = args.places
            // first() and last() need at least one place; with a single place, origin and
            // destination coincide and there are no stops.
            val origin = places.first()
            DisposableEffect(origin, context) {
                val marker = map.addOriginMarker(context, origin, primaryColor, markerColor)
                // DisposableEffect disposes before rerunning, so a change of origin or context
                // removes the old marker before adding a new one.
                onDispose { marker.remove() }
            }
            // Keyed on the selected id, so changing class replaces the label rather than stacking
            // another.
            DisposableEffect(origin, classes, selectedClassId.intValue) {
                val label = map.addClassLabel(context, origin, taxiClasses, selectedClassId.intValue)
                onDispose { label.remove() }
            }
            // Intermediate stops are all places between the origin and the destination.
            val stops = remember(places) {
                // Places A, B, C, D yield stops B and C; with two places the list is empty.
                places.drop(1).dropLast(1).map { it.latLng() }
            }
            for (stop in stops) {
                // Each stop gets its own StopMarker call, tracked by its position in the loop.
                StopMarker(map, stop)
            }
            val destination = remember(places) { places.last().latLng() }
            DestinationMarker(map, destination)
            RoutePolyline(map, route)
            // elapsedRealtime is monotonic, so wall-clock changes don't affect times measured from
            // it.
            val startTime = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
            val isFirstLoad = remember { mutableStateOf(true) }
            val cameraMoveCount = remember { mutableIntStateOf(0) }
            // The observer receives the state holders and may set isFirstLoad and count camera
            // moves; reading isFirstLoad.value below makes this composable recompose when it
            // flips.
            LaunchedEffect(lifecycle, map) {
                map.observeCamera(lifecycle, settings, isFirstLoad, cameraMoveCount)
            }
            if (!isFirstLoad.value) {
                val vehiclesResponse by screenState.vehicles.collectAsState()
                // A missing response or missing refreshSeconds gives a 2-second interval.
                val refreshInterval = remember(vehiclesResponse?.refreshSeconds) {
                    (vehiclesResponse?.refreshSeconds ?: 2).seconds
                }
                VehicleMarkers(
                    map,
                    { screenState.refreshVehicles() },
                    { screenState.onVehicleClick(it) },
                    { vehicle, position -> screenState.onVehicleMove(vehicle, position) },
                    vehiclesResponse?.vehicles,
                    { screenState.onVehiclesShown() },
                    refreshInterval,
                    startTime.longValue
                )
                // Runs when the vehicle branch enters composition and whenever map changes,
                // resetting the start time passed to VehicleMarkers.
                LaunchedEffect(map) {
                    startTime.longValue = SystemClock.elapsedRealtime()
                }
            }
            val firstLoad = isFirstLoad.value
            // Reports the initial true and each later change of the flag.
            LaunchedEffect(firstLoad) {
                screenState.onMapLoadingChange(firstLoad)
            }
            // Keyed on Unit, so stopVehicleUpdates runs only when this map branch leaves
            // composition, for example when map or settings becomes null.
            DisposableEffect(Unit) {
                onDispose { screenState.stopVehicleUpdates() }
            }
        }
    }

    /**
     * require throws IllegalArgumentException for a zero or negative channelCount; integer
     * division drops the remainder, so 10 and 4 give 2.
     */
    fun bytesToFrames(channelCount: Int, bytesPerSample: Long): Long {
        require(channelCount > 0) { "bytesPerFrame must be greater than 0." }
        return (bytesPerSample / channelCount)
    }

    fun framesToNanos(channelCount: Int, samplesPerChannel: Long): Long {
        require(channelCount > 0) { "sampleRate must be greater than 0." }
        // Multiplying before dividing keeps precision: channelCount 48000 with 24000 samples gives
        // 1000000000 * 24000 / 48000 = 500000000 ns. The product wraps around Long once
        // samplesPerChannel exceeds about 9.2 billion.
        return TimeUnit.SECONDS.toNanos(1) * samplesPerChannel / channelCount
    }
}
