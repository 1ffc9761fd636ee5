/*
 * Shows the models carried in the car-list ViewModel's route arguments as a scrolling list. A
 * title row holds a close button that calls the ViewModel. An explicit message appears when there
 * is nothing to list.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import tormevan.app.ui.screens.rentalcarlist.CarListViewModel
import tormevan.rider.R

/**
 * Passes only an entry-scoped ViewModel down. navController is not used by this screen.
 */
@Composable
fun CarListRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    CarListScreen(hiltViewModel(entry))
}

/** The cars free for the searched period (the route's arguments), each with its seats and price; close leaves the list. */
@Composable
fun CarListScreen(viewModel: CarListViewModel) {
    // Missing args, a missing response or missing models all give an empty list, so the screen
    // renders without a null check.
    val models = viewModel.args?.response?.models.orEmpty()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.rent_car_list_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            // Close is handled by the ViewModel's navigateToCarList rather than by this
            // composable.
            TextButton(viewModel::navigateToCarList) { Text(stringResource(R.string.rent_addon_close)) }
        }
        // Shown above the list, which then draws nothing.
        if (models.isEmpty()) Text(stringResource(R.string.rent_car_list_empty), Modifier.padding(vertical = 12.dp))
        LazyColumn {
            items(models) { model ->
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(model.name, style = MaterialTheme.typography.titleMedium)
                    // The seat line appears only for a positive count, so a model reporting 0
                    // seats shows name and price alone.
                    if (model.seats > 0) Text(stringResource(R.string.rent_car_list_seats, model.seats))
                    // A null price omits the price line instead of showing a blank.
                    model.price?.let { Text(it) }
                }
            }
        }
    }
}
