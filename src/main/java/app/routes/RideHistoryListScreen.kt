/*
 * Draws the paged ride-history list from historyState, whose snapshot carries the items, the
 * loading and error values, and the loadMore and retry actions. Composing the last row asks for
 * more. A row tap navigates through the view model's tracker to the details route, passing the
 * ride's id and type as RideHistoryDetailsArgs.
 */
package app.routes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ridehistory.RideHistoryListViewModel
import destinations.routeWithArgs
import tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsArgs
import tormevan.rider.R
import tormevan.rider.data.ridehistory.RideHistory
import java.text.DateFormat
import java.util.Date

/**
 * The ride history of rideHistoryListRoute: the rides of the route's kind, page after page as the
 * list nears its end; a ride opens its details (rideHistoryDetailsRoute).
 */
@Composable
fun RideHistoryListScreen(viewModel: RideHistoryListViewModel) {
    // Starts from null, so only the title and a spinner show until the first snapshot arrives.
    val snapshot by viewModel.historyState.collectAsState(null)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.ride_history_title), style = MaterialTheme.typography.titleLarge)
        // return@Column ends the column's content early, leaving out the list, the footer spinner
        // and the error row.
        val shown = snapshot ?: return@Column CircularProgressIndicator(Modifier.padding(16.dp))
        LazyColumn(Modifier.weight(1f)) {
            itemsIndexed(shown.items) { index, item ->
                val ride = item as RideHistory
                // Runs whenever the last row is composed, e.g. row 19 of a 20-item list entering
                // the visible window.
                if (index == shown.items.lastIndex) shown.loadMore()
                Text(
                    DateFormat.getDateInstance().format(Date(ride.startedAt)) + "  " + ride.vehicleName,
                    Modifier.fillMaxWidth().clickable {
                        viewModel.tracker.navigate(routeWithArgs("rideHistoryDetailsRoute/{argumentPlaceholder}",
                            RideHistoryDetailsArgs::class.java, RideHistoryDetailsArgs(ride.id, ride.type)))
                    }.padding(vertical = 12.dp),
                )
            }
        }
        if (shown.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        // An error keeps the rows already shown and adds its message and a retry button below
        // them; a null message shows as empty text.
        shown.error?.let { error ->
            Text(error.message.orEmpty())
            TextButton(onClick = { shown.retry() }) { Text(stringResource(R.string.ride_history_retry)) }
        }
    }
}
