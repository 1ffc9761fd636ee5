/*
 * Shows the followed taxi ride as a card at the bottom of the screen, redrawn whenever
 * rideViewModel's currentRideState emits. The headline depends on the ride's status. Below it come
 * the driver's name, the car model and plate, and the price where known. Driver info goes to
 * viewModel with the fleet id, and cancelling goes out as a TaxiRideEvent through onEvent.
 */
package app.ride.routes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ride.taxi.RideViewModel
import app.taxi.screens.TaxiRideEvent
import app.taxi.screens.TaxiRideViewModel
import tormevan.rider.data.taxi.TaxiRideStatus

/**
 * The taxi tab's ride screen (taxiRideRoute): the followed ride's state (the driver on the way, arrived,
 * driving to the destination), the driver, the car and its plate, the price; the driver's info and
 * cancelling ([TaxiRideEvent]).
 */
@Composable
fun TaxiRideScreen(rideViewModel: RideViewModel, onEvent: (TaxiRideEvent) -> Unit, viewModel: TaxiRideViewModel) {
    val ride by rideViewModel.currentRideState.collectAsState()
    val details = ride?.details
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Bottom) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // For RideAccepted with an ETA of 4, the text reads "Your driver is on the way, 4
                // min"; without an ETA the suffix is dropped. Any other status shows the enum's
                // name, and a null ride shows an empty line.
                Text(when (ride?.status) {
                    TaxiRideStatus.RideAccepted -> "Your driver is on the way" + (details?.etaMinutes?.let { ", $it min" } ?: "")
                    TaxiRideStatus.DriverArrived -> "Your driver has arrived"
                    TaxiRideStatus.RideStarted -> "On the way to " + ride?.places?.lastOrNull()?.place?.name
                    else -> ride?.status?.name ?: ""
                })
                details?.driverName?.let { Text(it) }
                // listOfNotNull drops missing parts. With only a plate the line is just the plate,
                // and with neither it is empty.
                Text(listOfNotNull(details?.carModel, details?.carPlate).joinToString(" · "))
                ride?.price?.let { Text(it) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The driver-info button appears only when the details carry a fleet id.
                    details?.fleetId?.let { fleet -> OutlinedButton({ viewModel.onDriverInfoClick(fleet) }) { Text("Driver info") } }
                    Button({ onEvent(TaxiRideEvent) }) { Text("Cancel ride") }
                }
            }
        }
    }
}
