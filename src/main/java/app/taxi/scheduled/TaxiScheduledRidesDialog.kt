/*
 * Shows the rider's scheduled rides as a sheet inside a column: a title, then a spinner while the
 * view model's ride list is still null, or one row per ride once it arrives. Ids that the cancel
 * dialog puts under CANCELLED_BOOKING in the back stack entry's saved state are added to the view
 * model's filterIds as they come. Each row's Cancel button opens cancelTaxiBookingRoute for that
 * ride. Because of the JvmName, Java reaches the lambda as TaxiScheduledRidesDialog.INSTANCE.
 */
@file:JvmName("TaxiScheduledRidesDialog")

package app.taxi.scheduled

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import java.net.URLEncoder
import navigation.NavigationCommand
import tormevan.app.ui.screens.taxibookings.TaxiScheduledRidesViewModel

/** The cancel dialog hands the cancelled booking's id back to this sheet under this key. */
const val CANCELLED_BOOKING = "TaxiCancelScheduledRideResult"

/** The sheet of taxiScheduledRidesRoute: the rider's scheduled rides, each with its way to cancel it. */
@JvmField
val INSTANCE: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
    val viewModel = hiltViewModel<TaxiScheduledRidesViewModel>()
    val rides by viewModel.rides.collectAsState()
    LaunchedEffect(entry) {
        // A booking cancelled in the dialog above leaves the list at once.
        entry.savedStateHandle.getStateFlow<Int?>(CANCELLED_BOOKING, null).collect { id ->
            if (id != null) viewModel.filterIds.value = viewModel.filterIds.value + id
        }
    }
    Text("Scheduled rides", Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
    val list = rides
    if (list == null) {
        // A null list means nothing has arrived yet. An empty list takes the other branch, so the
        // sheet then shows only its title, with no spinner and no rows.
        CircularProgressIndicator(Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
    } else {
        list.forEach { ride ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the texts whatever width the Cancel button leaves. Long place
                // names then wrap instead of pushing the button out of the row.
                Column(Modifier.weight(1f)) {
                    Text("${ride.date} ${ride.time}", style = MaterialTheme.typography.titleMedium)
                    // Places are joined in their list order, so ["Airport", "Hotel"] reads
                    // "Airport → Hotel".
                    Text(ride.places.joinToString(" → ") { it.name })
                    // listOfNotNull drops a missing class or price, so only the parts that are
                    // present are joined. With both it reads "Comfort · 12 €", with one only that
                    // part, and with neither an empty text.
                    Text(listOfNotNull(ride.taxiClassName, ride.price).joinToString(" · "))
                }
                // The args are a JSON object with the id as a bare number, URL-encoded so that
                // braces, quotes and the colon survive inside the route path. For id 42,
                // {"bookingId":42} becomes %7B%22bookingId%22%3A42%7D.
                TextButton(onClick = {
                    val args = URLEncoder.encode("{\"bookingId\":${ride.id}}", "utf-8")
                    viewModel.navigation.navigate(NavigationCommand.ToRoute("cancelTaxiBookingRoute/$args"))
                }) { Text("Cancel") }
            }
        }
    }
}
