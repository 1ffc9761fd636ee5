package app.ui.compose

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.home.HomeScreen
import app.sharing.map.MapViewModel
import app.sharing.map.SharingViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MarkerOptions
import controlflow.ControlFlowCategory
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * homeRoute's screen: the home shell (app.home.HomeKt's HomeScreen, its ViewModels from the app's
 * factory) with the content of the chosen service tab. The rental and taxi tabs' content is their
 * areas' (not built yet): those tabs show the menu button alone.
 */
@Composable
fun HomeRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    HomeScreen(navController, entry, {}) { category, selectorHeight, openDrawer ->
        when (category) {
            ControlFlowCategory.Sharing -> SharingTab(selectorHeight)
            ControlFlowCategory.Rental, ControlFlowCategory.Taxi -> Unit
        }
        IconButton(openDrawer, Modifier.statusBarsPadding().padding(12.dp).background(Color.White, CircleShape)) {
            Icon(Icons.Filled.Menu, "Menu")
        }
    }
}

/**
 * The sharing tab: the map (Play services) with the vehicles of the sharing map's ViewModel; a
 * vehicle's marker opens its further actions.
 */
@Composable
private fun SharingTab(selectorHeight: Int) {
    val sharingViewModel: SharingViewModel = hiltViewModel()
    val mapViewModel: MapViewModel = hiltViewModel()
    val vehicles by sharingViewModel.mapMarkers.collectAsState()
    var map by remember { mutableStateOf<GoogleMap?>(null) }
    AndroidView({ context -> MapView(context).apply { onCreate(null); onResume(); getMapAsync { map = it } } },
        Modifier.fillMaxSize().padding(bottom = with(androidx.compose.ui.platform.LocalDensity.current) { selectorHeight.toDp() }))
    DisposableEffect(Unit) { onDispose { map = null } }
    LaunchedEffect(map, vehicles) {
        val shown = map ?: return@LaunchedEffect
        shown.clear()
        vehicles.forEach { shown.addMarker(MarkerOptions().position(it.coordinates.toLatLng()).title(it.name))?.tag = it }
        shown.setOnMarkerClickListener { marker ->
            val vehicle = marker.tag as? SharingVehicle ?: return@setOnMarkerClickListener false
            mapViewModel.navigateToMoreVehicleActions(
                MoreVehicleActionsArgs(vehicle.id, vehicle.name, vehicle.identifier, vehicle.reserved, vehicle.coordinates, vehicle.available)
            )
            true
        }
    }
}
