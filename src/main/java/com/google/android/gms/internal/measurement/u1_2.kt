/*
 * Shows the closest free period for a car model, read from ClosestAvailabilityViewModel's state. A
 * null state shows a spinner. A success shows the model, the period, the total price and a button
 * to take it. A String is shown as the message, and any other value shows a no-result text with
 * the search window in days. Taking the period writes it into the RentViewModel scoped to the
 * homeRoute back-stack entry, and both buttons then leave through navigate.
 */
@file:JvmName("u1_2")

package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dispatch2.ClosestAvailabilityAction
import app.map.rental.RentViewModel
import app.ui.booking.CalendarResult
import app.ui.booking.RentalNavigationHandler
import app.ui.widgets.AppButton
import navhost.NavigationHost
import tormevan.app.ui.screens.rentalavailability.ClosestAvailabilityViewModel
import tormevan.rider.R
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

/**
 * rentalClosestAvailabilityRoute's screen: the closest period in which the asked car model is free.
 * Taking it makes it the rental home's period (as a period confirmed in the calendar); both buttons
 * leave the screen through [navigate] (ClosestAvailabilityAction).
 */
@Composable
fun a(navigate: (Any) -> Unit, modifier: Modifier?) {
    val viewModel: ClosestAvailabilityViewModel = hiltViewModel()
    val navController = NavigationHost.LocalNavController.current
    // Remembered per nav controller so the lookup is not repeated on each recomposition;
    // getBackStackEntry throws when homeRoute is not on the back stack.
    val homeEntry = remember(navController) { navController.getBackStackEntry("homeRoute") }
    // Scoping to that entry yields the same RentViewModel instance the home screen holds, so the
    // taken period shows there.
    val home: RentViewModel = hiltViewModel(homeEntry)
    val state by viewModel.state.collectAsState()
    Column((modifier ?: Modifier).fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.rent_closest_title), style = MaterialTheme.typography.titleLarge)
        when (val found = state) {
            null -> CircularProgressIndicator(Modifier.padding(16.dp))
            is AvailableBookingResponseSuccess -> {
                val booking = found.booking
                Text(booking.model?.name ?: "", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.rent_upcoming_period, booking.startDate.replace('T', ' '), booking.endDate.replace('T', ' ')))
                // Locale.ROOT keeps a dot as the decimal separator on any device, so 12.5 and
                // "EUR" give "12.50 EUR".
                Text("%.2f %s".format(java.util.Locale.ROOT, found.totalPrice, found.currency))
                AppButton({
                    // Handed over as if the calendar had confirmed this start and end, before the
                    // screen is left.
                    RentalNavigationHandler(home, navController, 0).invoke(CalendarResult(booking.startDate, booking.endDate))
                    navigate(ClosestAvailabilityAction)
                }, Modifier.fillMaxWidth().padding(top = 16.dp), text = stringResource(R.string.rent_closest_take))
            }
            is String -> Text(found, Modifier.padding(top = 8.dp))
            else -> Text(stringResource(R.string.rent_closest_none, ClosestAvailabilityViewModel.SEARCH_DAYS), Modifier.padding(top = 8.dp))
        }
        TextButton({ navigate(ClosestAvailabilityAction) }) { Text(stringResource(R.string.rent_addon_close)) }
    }
}
