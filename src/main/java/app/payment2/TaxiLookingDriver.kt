/*
 * Shows the driver search as a card at the bottom of the screen: the ride comes from the shared
 * ride state, the note and seats from this screen's arguments, and its button hands a cancel event
 * to the caller.
 */
package app.payment2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ride.taxi.RideViewModel
import app.taxi.driver.LookingDriverEvent
import app.taxi.driver.TaxiLookingDriverViewModel

/**
 * The taxi tab's looking-for-a-driver screen (taxiLookingDriverRoute): the service's search note, the
 * requested ride's destination, price and seats, and the request's cancelling ([LookingDriverEvent]).
 */
@Composable
fun LookingDriverScreen(rideViewModel: RideViewModel, viewModel: TaxiLookingDriverViewModel, onEvent: (LookingDriverEvent) -> Unit) {
    // Until a ride is held this is null, and the card then shows no destination and no price.
    val ride by rideViewModel.currentRideState.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Bottom) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(viewModel.args.searchInfo ?: "Looking for a driver")
                LinearProgressIndicator(Modifier.fillMaxWidth())
                // The ride's last place is taken as its destination, shown by address or by name
                // when the address is empty.
                ride?.places?.lastOrNull()?.let { Text(it.place.address.ifEmpty { it.place.name }) }
                // A price of "12.50" with 2 seats reads "12.50 · 2 seats"; a null price leaves
                // only "2 seats".
                Text(listOfNotNull(ride?.price, "${viewModel.args.seats} seats").joinToString(" · "))
                Button({ onEvent(LookingDriverEvent) }, Modifier.fillMaxWidth()) { Text("Cancel ride") }
            }
        }
    }
}
