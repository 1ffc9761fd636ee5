package app.payment2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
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
import kotlinx.coroutines.channels.consumeEach
import tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewModel
import tormevan.app.ui.screens.taxiaddcomment.TaxiAddCommentArgs
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarArgs
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarViewModel

/**
 * The taxi tab: its own navigation on the home map, the tab's map (taxiMainRoute) and the request
 * of a route asked for (taxiRequestRideRoute), the request's comment (taxiAddComment) and calendar
 * (taxiCalendarRoute), whose results the request keeps, under the tab's bars (showTaxiRideScreen),
 * which open the request and take the rider back.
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
                LaunchedEffect(request) { request.tabEvents.consumeEach { nav.open(it) } }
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
        }
        showTaxiRideScreen(onMenu, location, false, {}, permission, {}, rideViewModel, { nav.navigateUp() }, nav)
    }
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
