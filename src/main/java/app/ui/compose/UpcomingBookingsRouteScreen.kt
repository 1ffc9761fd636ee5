/*
 * Shows the rider's upcoming bookings from UpcomingBookingsViewModel and wires their actions to
 * the home screen's RentViewModel, held by the homeRoute entry. Selecting a booking first reads
 * its add-ons from the API, then hands both to RentalNavigationHandler. Cancelling opens
 * cancelBookingRoute, and a cancel result written to the home entry's savedStateHandle makes the
 * list reload. Read errors go to UpcomingBookingsErrorHandler, which is given a pop-back callback.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.map.rental.RentViewModel
import app.nav.args.RouteArgs
import app.ui.booking.RentalNavigationHandler
import errors.apiErrorDestination
import booking.SelectBookingAction
import booking.UpcomingBookingsErrorHandler
import booking.UpcomingBookingsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs
import tormevan.rider.R
import tormevan.rider.data.rent.Booking
import tormevan.rider.data.rent.UpcomingBookingsResponseError
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess

/**
 * Expects a homeRoute entry on the back stack, since getBackStackEntry throws when none is there.
 */
@Composable
fun UpcomingBookingsRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: UpcomingBookingsViewModel = hiltViewModel(entry)
    // The rental home's ViewModel lives with the homeRoute entry: a chosen booking goes to it.
    val homeEntry = remember(navController) { navController.getBackStackEntry("homeRoute") }
    val home: RentViewModel = hiltViewModel(homeEntry)
    // Rebuilt only when the controller or the home ViewModel changes.
    val onAction = remember(navController, home) { RentalNavigationHandler(navController, home) }
    val scope = rememberCoroutineScope()
    val state = viewModel.upcomingBookingsState.collectAsState()
    // A booking cancelled from the list (the cancel dialog tells the home which): the list is read again.
    val cancelled = homeEntry.savedStateHandle.getStateFlow<Int?>("BookingCancelledResult", null).collectAsState()
    // Keyed on the cancelled id, so each new value invalidates the bookings flow once; the initial
    // null does nothing.
    LaunchedEffect(cancelled.value) { if (cancelled.value != null) viewModel.upcomingBookingsFlow.invalidate() }
    // A read that failed: its message goes to the API error dialog and the list is left.
    LaunchedEffect(state.value) {
        // Reruns on every state change, handing the handler this effect's scope and a fresh state
        // that holds the current value.
        UpcomingBookingsErrorHandler(viewModel, { navController.popBackStack() }, androidx.compose.runtime.mutableStateOf(state.value))(this)
    }
    UpcomingBookingsScreen(
        state.value,
        onSelect = { booking ->
            // The booking's add-ons as the server books them, read with the booking.
            scope.launch {
                // Reads the ride with the home's fleet id and the booking id. A
                // CancellationException is rethrown, so leaving the screen cancels the read
                // instead of opening the error dialog. A null addons list becomes empty.
                val addons = runCatching { home.sessionSource.api.fetchCurrentRide(home.sessionSource.fleetId, booking.id).addons }
                    // A failed read goes to the API error dialog and the booking stays unopened.
                    .getOrElse { if (it is CancellationException) throw it; home.navigator.navigate(apiErrorDestination(it)); return@launch }.orEmpty()
                // Reached only once the add-ons read has succeeded.
                onAction.invoke(SelectBookingAction(booking, addons))
            }
        },
        onCancel = { booking -> RouteArgs.open(navController, "cancelBookingRoute/{argumentPlaceholder}", CancelBookingArgs(booking.id), null) },
        onClose = { navController.popBackStack() },
    )
}

/** The rider's upcoming bookings: each with its car, period and price, to open at the home or to cancel. */
@Composable
fun UpcomingBookingsScreen(
    state: app.rent.flow.UpcomingBookingsResponse?,
    onSelect: (Booking) -> Unit,
    onCancel: (Booking) -> Unit,
    onClose: () -> Unit,
) {
    // Lays out a title row with a close button, then a body chosen by the state's type.
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.rent_upcoming_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClose) { Text(stringResource(R.string.rent_addon_close)) }
        }
        when (state) {
            // Null means nothing has been read yet and shows a spinner. An error with no message
            // shows empty text, and any other response type shows nothing.
            null -> CircularProgressIndicator(Modifier.padding(16.dp))
            is UpcomingBookingsResponseError -> Text(state.errorMessage ?: "")
            is UpcomingBookingsResponseSuccess -> {
                // With no bookings, the empty text shows above an empty list.
                if (state.bookings.isEmpty()) Text(stringResource(R.string.rent_upcoming_empty))
                LazyColumn {
                    items(state.bookings) { booking ->
                        Row(Modifier.fillMaxWidth().clickable { onSelect(booking) }.padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                // The name falls back from the model to the vehicle to the id, as
                                // in "#42".
                                Text(booking.model?.name ?: booking.vehicle?.name ?: "#${booking.id}", style = MaterialTheme.typography.titleMedium)
                                // Replaces the 'T' of ISO-style date-times with a space, so
                                // "dayTtime" reads "day time".
                                Text(stringResource(R.string.rent_upcoming_period, booking.startDate.replace('T', ' '), booking.endDate.replace('T', ' ')))
                                // Locale.ROOT keeps the dot as the decimal separator whatever the
                                // device locale: 12.5 and EUR give "12.50 EUR".
                                Text("%.2f %s".format(java.util.Locale.ROOT, booking.totalPrice, booking.currency))
                            }
                            TextButton({ onCancel(booking) }) { Text(stringResource(R.string.rent_cancel_booking_title)) }
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
