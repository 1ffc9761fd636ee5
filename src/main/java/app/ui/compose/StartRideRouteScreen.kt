/*
 * Shows a title, the tutorial image or a spinner, an error and an unlock button, all read from
 * StartRideViewModel's flows. The button calls startRide, and the ViewModel's loading and error
 * flows report back on it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import coil.compose.AsyncImage
import tormevan.app.ui.screens.startride.StartRideViewModel
import tormevan.app.ui.screens.startride.TutorialState
import tormevan.rider.R

/** startRideRoute: the vehicle type's short start tutorial, then unlocking the vehicle. */
@Composable
fun StartRideRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: StartRideViewModel = hiltViewModel(entry)
    val tutorial by viewModel.rideState.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val error by viewModel.error.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // Falls back to the generic title when the args carry no vehicle name.
        Text(viewModel.args.vehicleName ?: stringResource(R.string.start_ride_title), style = MaterialTheme.typography.headlineSmall)
        // A Loaded state without an image URL shows nothing in this slot.
        when (val state = tutorial) {
            TutorialState.Loading -> CircularProgressIndicator(Modifier.padding(top = 16.dp))
            is TutorialState.Loaded -> state.imageUrl?.let { AsyncImage(it, null, Modifier.fillMaxWidth().padding(top = 16.dp).height(200.dp)) }
        }
        // The error value is passed into the refusal string as its argument.
        error?.let { Text(stringResource(R.string.start_ride_refused, it), Modifier.padding(top = 16.dp), color = MaterialTheme.colorScheme.error) }
        // Disabled while loading is true, so unlock can't be tapped again mid-request.
        Button(viewModel::startRide, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = !loading) {
            Text(stringResource(R.string.start_ride_unlock))
        }
    }
}
