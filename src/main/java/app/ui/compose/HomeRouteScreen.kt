/*
 * Composes the home route: a shell whose content slot stacks a Play services MapView under the
 * content of the selected service tab. The map object is held in state, starts null and is filled
 * asynchronously. Location wrappers are rebuilt from it whenever it changes, so tabs first see no
 * map. The MapView's lifecycle is driven by hand, from creation to disposal. Home events and
 * sharing-tab events go through one NavRouteHandler.
 */
package app.ui.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import android.Manifest
import android.content.pm.PackageManager
import app.dispatch2.NavRouteHandler
import app.map.LocationState
import map.LocationState as RentalLocationState
import app.payment2.RiderMapScreen
import app.payment2.TaxiTab
import app.ride.taxi.RideViewModel
import app.rider.ui2.BooleanProvider
import app.ui.rental.RentalScreen
import routing.HomeNavigator
import app.home.HomeScreen
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import controlflow.ControlFlowCategory
import permissions.LocationPermissionState

/**
 * homeRoute's screen: the home shell (app.home.HomeKt's HomeScreen, its ViewModels from the app's
 * factory) over the home map (Play services), with the content of the chosen service tab: the
 * sharing map (app.payment2's RiderMapScreen), the rental tab (app.ui.rental.RentalScreen) or the taxi tab
 * (app.payment2.TaxiTab), each on the map's LocationState.
 */
@Composable
fun HomeRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    // Null until getMapAsync delivers the map, and set back to null on disposal.
    var map by remember { mutableStateOf<GoogleMap?>(null) }
    // The home's events (tutorials, pricing, calendar, bookings, questionnaire...) navigate as NavRouteHandler's case 3 says.
    val handler = remember(navController) { NavRouteHandler(navController, 3) }
    // The content lambda receives the chosen category, the selector's height in pixels and a
    // drawer opener.
    HomeScreen(navController, entry, { handler.invoke(it) }) { category, selectorHeight, openDrawer ->
        val bottom = with(LocalDensity.current) { selectorHeight.toDp() }
        val mapContext = LocalContext.current
        // Created once per composition of this slot. onCreate(null) starts without saved state,
        // and onResume is called at once, so the view does not follow the Activity's own pause and
        // resume.
        val mapView = remember { MapView(mapContext).apply { onCreate(null); onResume(); getMapAsync { map = it } } }
        // The factory returns the remembered view, so recomposition never replaces the MapView.
        AndroidView({ mapView },
            Modifier.fillMaxSize().padding(bottom = bottom))
        // Disposal clears the map first, so no location wrapper keeps it, then pauses and destroys
        // the view in that order.
        DisposableEffect(Unit) { onDispose { map = null; mapView.onPause(); mapView.onDestroy() } }
        // Rebuilt whenever the map changes, so it starts wrapping null and is replaced once the
        // map loads.
        val location = remember(map) { LocationState(map) }
        Box(Modifier.fillMaxSize().padding(bottom = bottom)) {
            when (category) {
                // The cast requires the controller to be a NavHostController; any other
                // NavController throws here.
                ControlFlowCategory.Sharing -> SharingTab(navController as NavHostController, entry, openDrawer, map) { handler.invoke(it) }
                // The rental location state stays null until the map exists. The remaining
                // callbacks passed here do nothing.
                ControlFlowCategory.Rental -> RentalScreen({}, 0, remember(map) { map?.let(::RentalLocationState) }, {}, navigator = HomeNavigator(navController) {},
                    navController = navController, backStackEntry = entry, onShowDetails = {})
                ControlFlowCategory.Taxi -> {
                    val context = LocalContext.current
                    // Permission is checked anew on each read of isEnabled. requestAction does
                    // nothing, so this tab never prompts.
                    val permission = remember(context) {
                        object : BooleanProvider {
                            override val isEnabled get() = ContextCompat.checkSelfPermission(context,
                                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

                            override fun requestAction() = Unit
                        }
                    }
                    // Requests a RideViewModel from the nearest ViewModel store owner each time
                    // the taxi tab composes.
                    TaxiTab(openDrawer, location, permission, hiltViewModel<RideViewModel>())
                }
            }
            // Only the rental tab gets this floating menu button: a white circle placed below the
            // status bar.
            if (category == ControlFlowCategory.Rental) {
                IconButton(openDrawer, Modifier.statusBarsPadding().padding(12.dp).background(Color.White, CircleShape)) {
                    Icon(Icons.Filled.Menu, "Menu")
                }
            }
        }
    }
}

/**
 * The sharing tab: the first commit's map screen (app.payment2's RiderMapScreen) on the home map, once
 * the map has loaded; its permission state asks the system for the fine location.
 */
@Composable
private fun SharingTab(nav: NavHostController, entry: NavBackStackEntry, openDrawer: () -> Unit, map: GoogleMap?, onEvent: (Any?) -> Unit) {
    val context = LocalContext.current
    // The permission result is ignored; the grant is seen only when isGranted is next called.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Remembered per context, so the same object, and the launcher it captures, is reused across
    // recompositions.
    val permission = remember(context) {
        object : LocationPermissionState {
            override fun isGranted() = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

            override fun launchPermissionRequest() = launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
    // The location state is null until the map loads. Navigation requests pass route, options and
    // extras straight to the controller.
    RiderMapScreen(openDrawer, 0, remember(map) { map?.let(::LocationState) }, {}, permission, onEvent,
        navController = nav, backStackEntry = entry, onNavigate = { nav.navigate(it.route, it.options, it.extras) })
}
