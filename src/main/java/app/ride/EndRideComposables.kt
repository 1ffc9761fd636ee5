/*
 * Draws the end-ride screen: a title, then the tutorial text once the ViewModel reports it loaded,
 * then a confirm button. While the ViewModel's location-alert flag is true, a dialog about using
 * the current location is drawn over the screen. Each action is handled by a static
 * EndRideViewModel function that is given the ViewModel. INSTANCE exposes the content to the
 * navigation graph.
 */
package app.ride

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.app.ui.screens.endride.EndRideViewModel
import tormevan.app.ui.screens.endride.TutorialState
import tormevan.rider.R

/** The end-ride screen of endRideRoute: the vehicle type's end tutorial, ending here, and the location question. */
private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: EndRideViewModel = hiltViewModel()
    val tutorial by viewModel.tutorialState.collectAsState()
    val locationAlert by viewModel.isLocationAlertShown.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // The tutorial line below appears only when tutorialState is Loaded and its content is not
        // null.
        Text(stringResource(R.string.end_ride_title), style = MaterialTheme.typography.headlineSmall)
        (tutorial as? TutorialState.Loaded)?.content?.let { Text(it, Modifier.padding(top = 16.dp)) }
        // Confirming hands the ViewModel to submitEndLocation.
        Button({ EndRideViewModel.submitEndLocation(viewModel) }, Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.end_ride_confirm))
        }
    }
    if (locationAlert) {
        // The dialog is drawn only while isLocationAlertShown is true. Dismissing it and its
        // button both call showUseCurrentLocationAlert.
        Dialog({ EndRideViewModel.showUseCurrentLocationAlert(viewModel) }) {
            DialogCard(
                stringResource(R.string.end_ride_location_title), stringResource(R.string.end_ride_location_message),
                stringResource(R.string.end_ride_use_location), { EndRideViewModel.showUseCurrentLocationAlert(viewModel) },
            )
        }
    }
}

class EndRideComposables {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
