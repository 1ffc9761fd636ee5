package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.places.ui.PlaceSearchViewModel
import app.ride.routes.WhereToGoScreen
import app.ride.taxi.RideViewModel

/**
 * taxiWhereToGoRoute: the route's pick-up, stops and destination over the route's own
 * PlaceSearchViewModel; the ride it requests goes to the home screen's RideViewModel (this
 * entry's own while no home screen is on the back stack).
 */
@Composable
fun TaxiWhereToGoRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    val home = remember(entry) { runCatching { navController.getBackStackEntry("homeRoute") }.getOrDefault(entry) }
    val rideViewModel: RideViewModel = hiltViewModel(home)
    val placeSearchViewModel: PlaceSearchViewModel = hiltViewModel(entry)
    WhereToGoScreen(rideViewModel, placeSearchViewModel, entry)
}
