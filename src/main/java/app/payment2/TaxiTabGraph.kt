package app.payment2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.map.LocationState
import app.ride.taxi.RideViewModel
import app.rider.ui2.BooleanProvider
import tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewModel

/**
 * The taxi tab: its own navigation on the home map, the tab's map (taxiMainRoute) and the request
 * of a route asked for (taxiRequestRideRoute), under the tab's bars (showTaxiRideScreen), which
 * open the request and take the rider back.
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
            }
        }
        showTaxiRideScreen(onMenu, location, false, {}, permission, {}, rideViewModel, { nav.navigateUp() }, nav)
    }
}
