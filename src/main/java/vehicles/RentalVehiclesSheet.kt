/*
 * Draws the rental home's bottom sheet from six of the rental ViewModel's flows: the dates, the
 * pickup and return zone ids, the zones, the loading flag and the vehicle response. Each is
 * collected as Compose state, so any new value recomposes the sheet. The sheet never changes that
 * state itself. Its taps go back to the ViewModel as sheet UI events, a search, the bookings
 * screen or a vehicle click, and the results return through the same flows.
 */
package vehicles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.rental.RentViewModel
import app.ui.widgets.AppButton
import tormevan.app.ui.screens.home.rental.RentalVehicleSheetUiEvent
import tormevan.core.ui.components.RentalSheetState
import tormevan.rider.R

/**
 * The rental home's sheet while no car is quoted: the period and the pickup and return places to
 * search with, the search for free cars, the rider's bookings, the rider's place on the map, and
 * the cars around (a tap quotes one). The sheet's height goes to [onHeightChange] and its top edge
 * to [sheetState].
 */
@Composable
fun RentalVehiclesSheet(
    onLocationClick: (Boolean) -> Unit,
    bookingId: Int,
    onHeightChange: (Int) -> Unit,
    viewModel: RentViewModel,
    sheetState: RentalSheetState,
    onShowDetails: (Boolean) -> Unit,
) {
    val dates by viewModel.rentalDates.collectAsState()
    val pickup by viewModel.pickupZoneId.collectAsState()
    val dropOff by viewModel.dropOffZoneId.collectAsState()
    val zones by viewModel.zones.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val vehicles by viewModel.vehiclesResponse.collectAsState()
    // Names a zone by its badge text. A zone id with no matching zone or no badge shows as "#" and
    // the id, so an unknown zone 12 reads "#12". A null id with no match gives null, and the row
    // then shows the choose text.
    fun place(id: Int?) = zones.firstOrNull { it.id == id }?.badge?.text ?: id?.let { "#$it" }
    Box(Modifier.fillMaxSize()) {
        // This runs after each layout that places or resizes the sheet, so the reported height and
        // top edge follow content changes such as the vehicle list growing.
        Surface(Modifier.align(Alignment.BottomCenter).fillMaxWidth().onGloballyPositioned {
            onHeightChange(it.size.height)
            // This is the y of the sheet's top within the full-size Box. Because the sheet is
            // aligned to the bottom, it equals the Box's height minus the sheet's height: a 2000
            // px Box and a 600 px sheet give 1400.
            sheetState.bottomSheetState.offset = it.positionInParent().y
        }, tonalElevation = 4.dp) {
            Column(Modifier.navigationBarsPadding().padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.rent_calendar_title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    TextButton({ onLocationClick(true) }) { Text(stringResource(R.string.rent_home_my_location)) }
                }
                // Each 'T' in the start and end strings becomes a space, so the date and the time
                // read apart.
                Text(stringResource(R.string.rent_upcoming_period, dates.startDate.replace('T', ' '), dates.endDate.replace('T', ' ')),
                    Modifier.fillMaxWidth().clickable { viewModel.onVehicleSheetUiEvent(RentalVehicleSheetUiEvent.PickDates) }.padding(vertical = 4.dp))
                // The pickup row sends PickPlace(true) and the return row below sends
                // PickPlace(false), so the flag tells the ViewModel which of the two places is
                // being picked.
                Row(Modifier.fillMaxWidth().clickable { viewModel.onVehicleSheetUiEvent(RentalVehicleSheetUiEvent.PickPlace(true)) }.padding(vertical = 4.dp)) {
                    Text(stringResource(R.string.rent_calendar_pickup), Modifier.weight(1f))
                    Text(place(pickup) ?: stringResource(R.string.rent_card_choose))
                }
                Row(Modifier.fillMaxWidth().clickable { viewModel.onVehicleSheetUiEvent(RentalVehicleSheetUiEvent.PickPlace(false)) }.padding(vertical = 4.dp)) {
                    Text(stringResource(R.string.rent_calendar_return), Modifier.weight(1f))
                    Text(place(dropOff) ?: stringResource(R.string.rent_card_choose))
                }
                // While isLoading is true the button shows its busy state.
                AppButton({ viewModel.searchAvailableCars(null, null) }, Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    text = stringResource(R.string.rent_home_search), isLoading = loading)
                TextButton({ viewModel.openUpcomingBookings() }) { Text(stringResource(R.string.rent_upcoming_title)) }
                // Cars marked locationHidden are left out. A null response, or a response with no
                // vehicle list, leaves the list empty.
                vehicles?.vehicles.orEmpty().filter { !it.locationHidden }.forEach { car ->
                    val model = vehicles?.models?.firstOrNull { it.id == car.modelId }
                    Row(Modifier.fillMaxWidth().clickable { viewModel.onVehicleClick(car) }.padding(vertical = 6.dp)) {
                        Text(model?.name ?: car.name, Modifier.weight(1f))
                        // The plate shows only when the car has one.
                        car.licensePlate?.let { Text(it) }
                    }
                }
            }
        }
    }
}
