package app.rentalscreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dispatch2.NavRouteHandler
import app.map.rental.RentViewModel
import app.payment2.showSheet
import navhost.NavigationHost
import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationViewModel

/** The screen of rentSelectLocationRoute: the pickup or return place of the rental home, searched by name. */
object RentSelectLocationComposables {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RentSelectLocationScreen(hiltViewModel()) }
}

/**
 * The place sheet (app.payment2.showSheet) on the rental home's ViewModel, which lives with the
 * homeRoute entry: the place picked (null for any place, or when the sheet is closed) becomes the
 * home's pickup or return, and the graph's handler 1 leaves the route.
 */
@Composable
fun RentSelectLocationScreen(viewModel: RentSelectLocationViewModel) {
    val isPickup = viewModel.args?.isPickup ?: true
    val navController = NavigationHost.LocalNavController.current
    val homeEntry = remember(navController) { navController.getBackStackEntry("homeRoute") }
    val home: RentViewModel = hiltViewModel(homeEntry)
    showSheet(isPickup, home) { zoneId ->
        home.selectReturnZone(zoneId, isPickup)
        NavRouteHandler(navController, 1).invoke(RentSelectLocationAction)
    }
}
