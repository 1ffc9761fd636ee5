package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.payment2.RateRideRoute
import app.rateride.RateRideViewModel

/** rateRideRoute: the rating of a finished ride over its ViewModel; skipping it closes the route. */
@Composable
fun RateRideRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: RateRideViewModel = hiltViewModel(entry)
    RateRideRoute(viewModel) { viewModel.navigateToRateRideRoute() }
}
