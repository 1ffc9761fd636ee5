package app.rentalscreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.map.rental.RentViewModel
import navhost.NavigationHost
import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationViewModel
import tormevan.rider.R
import tormevan.rider.data.rent.RentZone

/** The screen of rentSelectLocationRoute: the pickup or return place of the rental home, searched by name. */
object RentSelectLocationComposables {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RentSelectLocationScreen(hiltViewModel()) }
}

/**
 * The places offered: every pickup place; for the return, the places where a car picked up at
 * [pickupId] may be returned (all while no pickup is chosen); only names holding [query].
 */
fun rentPlaces(zones: List<RentZone>, isPickup: Boolean, pickupId: Int?, query: String): List<RentZone> {
    val pickup = zones.firstOrNull { it.id == pickupId }
    val offered = if (isPickup || pickup == null) zones else zones.filter { it.id in pickup.returnZoneIds }
    return offered.filter { it.name.contains(query.trim(), ignoreCase = true) }
}

@Composable
fun RentSelectLocationScreen(viewModel: RentSelectLocationViewModel) {
    val isPickup = viewModel.args?.isPickup ?: true
    val navController = NavigationHost.LocalNavController.current
    // The rental home's ViewModel lives with the homeRoute entry; the picked place goes to it.
    val homeEntry = remember(navController) { navController.getBackStackEntry("homeRoute") }
    val home: RentViewModel = hiltViewModel(homeEntry)
    val zones by produceState(emptyList<RentZone>(), home) {
        value = runCatching { home.sessionSource.api.fetchZones(home.sessionSource.fleetId, "RENTAL").parkZones }
            .getOrDefault(emptyList())
    }
    var query by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(
            stringResource(if (isPickup) R.string.rent_select_location_pickup_title else R.string.rent_select_location_return_title),
            style = MaterialTheme.typography.titleLarge,
        )
        OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth().padding(vertical = 8.dp),
            placeholder = { Text(stringResource(R.string.rent_select_location_search)) })
        LazyColumn {
            items(rentPlaces(zones, isPickup, home.startZoneId.value, query)) { zone ->
                Text(zone.name, Modifier.fillMaxWidth().clickable {
                    home.selectReturnZone(zone.id, isPickup)
                    navController.popBackStack()
                }.padding(vertical = 12.dp))
            }
        }
    }
}
