package app.payment2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.navigation.compose.dialog
import app.ride.routes.TaxiCancelNavigator
import app.ride.routes.TaxiRideScreen
import app.taxi.driver.TaxiLookingDriverViewModel
import app.taxi.screens.TaxiRideViewModel
import app.taxi.ui.RideNavigationContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.taxicancelride.CancelTaxiRideArgs
import tormevan.app.ui.screens.taxicancelride.CancelTaxiRideViewModel
import tormevan.rider.data.taxi.TaxiRideResponseSuccess
import tormevan.rider.data.taxi.TaxiRideStatus
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.dispatch2.NavRouteHandler
import app.map.LocationState
import app.nav.args.ArgumentDecoder
import app.nav.args.DecoderConfig
import app.ride.taxi.RideViewModel
import app.rider.ui2.BooleanProvider
import app.taxi.calendar.CalendarAction
import app.taxi.calendar.TaxiCalendarScreen
import app.taxi.comment.SaveComment
import app.taxi.comment.TaxiAddCommentScreen
import app.taxi.comment.TaxiAddCommentViewModel
import app.taxi.home.AddCommentEvent
import app.taxi.home.CalendarEvent
import java.net.URLEncoder
import tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewModel
import tormevan.app.ui.screens.taxiaddcomment.TaxiAddCommentArgs
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarArgs
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarViewModel

/**
 * The taxi tab: its own navigation on the home map, the tab's map (taxiMainRoute) and the request
 * of a route asked for (taxiRequestRideRoute), the request's comment (taxiAddComment) and calendar
 * (taxiCalendarRoute), whose results the request keeps, under the tab's bars (showTaxiRideScreen),
 * which open the request and take the rider back. A requested ride opens the search for a driver
 * (taxiLookingDriverRoute), a driver on the way the ride (taxiRideRoute); either cancels it
 * (cancelTaxiRideRoute).
 */
@Composable
fun TaxiTab(onMenu: () -> Unit, location: LocationState, permission: BooleanProvider, rideViewModel: RideViewModel) {
    val nav = rememberNavController()
    Box(Modifier.fillMaxSize()) {
        NavHost(nav, "taxiMainRoute") {
            composable("taxiMainRoute") {}
            composable("taxiRequestRideRoute/{argumentPlaceholder}") { entry ->
                val request: RequestTaxiRideViewModel = hiltViewModel(entry)
                LaunchedEffect(request, location) { request.mapState.map.value = location }
                // A request that the payment refused opens the choice of how to pay.
                TaxiRequestRideScreens.RideRequestContent({ request.onPaymentMethodClick() }, rideViewModel, request)
                LaunchedEffect(request) { for (event in request.tabEvents) nav.open(event) }
            }
            composable("taxiAddComment/{argumentPlaceholder}") { entry ->
                val request = requestOf(nav)
                TaxiAddCommentScreen(hiltViewModel<TaxiAddCommentViewModel>(entry)) { event ->
                    if (event is SaveComment) request.comment = event.comment
                    nav.popBackStack("taxiAddComment/{argumentPlaceholder}", true)
                }
            }
            composable("taxiCalendarRoute/{argumentPlaceholder}") { entry ->
                val request = requestOf(nav)
                TaxiCalendarScreen(hiltViewModel<TaxiCalendarViewModel>(entry)) { schedule ->
                    request.onScheduleChange(schedule, rideViewModel)
                    NavRouteHandler(nav, 7).invoke(CalendarAction)
                }
            }
            // Cancelling from either screen (the first commit's ActionLambda cases 7 and 9).
            composable("taxiLookingDriverRoute/{argumentPlaceholder}") { entry ->
                val driver: TaxiLookingDriverViewModel = hiltViewModel(entry)
                LookingDriverScreen(rideViewModel, driver) { TaxiCancelNavigator.navigate(nav, CancelTaxiRideArgs(driver.args.rideId)) }
            }
            composable("taxiRideRoute/{argumentPlaceholder}") { entry ->
                val ride: TaxiRideViewModel = hiltViewModel(entry)
                TaxiRideScreen(rideViewModel, { TaxiCancelNavigator.navigate(nav, CancelTaxiRideArgs(ride.args!!.rideId)) }, ride)
            }
            dialog("cancelTaxiRideRoute/{argumentPlaceholder}") { entry -> CancelTaxiRideDialog(hiltViewModel(entry), rideViewModel, nav) }
        }
        showTaxiRideScreen(onMenu, location, false, {}, permission, {}, rideViewModel, { nav.navigateUp() }, nav)
    }
    // Each new state of the followed ride opens its screen: the search for a driver, then the ride.
    val rideState = remember { mutableStateOf<TaxiRideResponseSuccess?>(null) }
    LaunchedEffect(rideViewModel) {
        rideViewModel.locationProvider.rideAnswer.distinctUntilChangedBy { it?.ride?.id to it?.ride?.status }.collect { answer ->
            rideState.value = answer
            // The ride followed has ended: the tab goes back to its map, the ride on to its payment and rating.
            if (answer?.ride?.status == TaxiRideStatus.RideEnded && rideViewModel.rideId == answer.ride.id) {
                nav.popBackStack("taxiMainRoute", false)
                rideViewModel.awaitPendingIntent()
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    val route = remember(nav) { RideNavigationContinuation(nav, rideState, null) as suspend CoroutineScope.() -> Unit }
    LaunchedEffect(rideState.value, rideViewModel, nav, block = route)
}

/** The dialog of cancelTaxiRideRoute: cancels the requested or running ride; the tab then goes back to its map. */
@Composable
private fun CancelTaxiRideDialog(viewModel: CancelTaxiRideViewModel, rideViewModel: RideViewModel, nav: NavController) {
    val canceling by viewModel.cancelingState.collectAsState()
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = { nav.navigateUp() },
        title = { Text("Cancel this ride?") },
        text = { Text(error.value ?: "The driver will no longer come.") },
        confirmButton = {
            TextButton(enabled = !canceling, onClick = {
                scope.launch {
                    viewModel.cancelingFlow.value = true
                    try {
                        viewModel.taxiRepository.cancelRide(viewModel.args.rideId)
                        rideViewModel.resetRideState()
                        nav.popBackStack("taxiMainRoute", false)
                    } catch (refused: retrofit2.HttpException) {
                        error.value = refused.response()?.errorBody()?.string() ?: refused.message()
                    } catch (failed: java.io.IOException) {
                        error.value = failed.message ?: "The ride could not be cancelled."
                    } finally {
                        viewModel.cancelingFlow.value = false
                    }
                }
            }) { Text("Cancel ride") }
        },
        dismissButton = { TextButton(onClick = { nav.navigateUp() }) { Text("Keep") } },
    )
}

/** The request under the comment or calendar screen. */
@Composable
private fun requestOf(nav: NavController): RequestTaxiRideViewModel =
    hiltViewModel(remember(nav) { nav.getBackStackEntry("taxiRequestRideRoute/{argumentPlaceholder}") })

/** Opens the screen that the request's sheet asks for ([CalendarEvent], [AddCommentEvent]), once. */
private fun NavController.open(event: Any) {
    val (route, args) = when (event) {
        is CalendarEvent -> "taxiCalendarRoute/{argumentPlaceholder}" to TaxiCalendarArgs(event.isEditing)
        is AddCommentEvent -> "taxiAddComment/{argumentPlaceholder}" to TaxiAddCommentArgs(event.comment, event.maxLength)
        else -> return
    }
    @Suppress("UNCHECKED_CAST")
    val json = ArgumentDecoder(DecoderConfig(0)).forClass(args.javaClass as Class<Any>).encode(args)
    // "%" and "+" are escaped first, so that they survive the route's decoding and the ViewModel's.
    val encoded = URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
    navigate(route.replace("{argumentPlaceholder}", encoded)) { launchSingleTop = true }
}
