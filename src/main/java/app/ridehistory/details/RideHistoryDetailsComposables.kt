/*
 * Provides the ride-history details destination as the static INSTANCE lambda, which gets its view
 * model from Hilt, along with the screen it draws. The screen collects detailsState and switches
 * on it. It shows a spinner while the state is null or loading, the failure's message on error, or
 * the loaded ride's start time, vehicle, duration, price with currency, and the rating and comment
 * where present.
 */
@file:JvmName("RideHistoryDetailsComposables")

package app.ridehistory.details

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import iy.LoadState
import tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsViewModel
import tormevan.rider.R
import tormevan.rider.data.ridehistory.RideHistory
import java.text.DateFormat
import java.util.Date

/** The screen of rideHistoryDetailsRoute. */
@JvmField
val INSTANCE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RideHistoryDetailsScreen(hiltViewModel()) }

/** One ride of the history: when, with which vehicle, how long and what it cost. */
@Composable
fun RideHistoryDetailsScreen(viewModel: RideHistoryDetailsViewModel) {
    val state by viewModel.detailsState.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.ride_details_title), style = MaterialTheme.typography.titleLarge)
        when (val shown = state) {
            // null and Loading share the spinner, so only the title and spinner show until the
            // first result arrives.
            null, LoadState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            is LoadState.Failed -> Text(shown.message)
            is LoadState.Loaded -> {
                // The cast expects the loaded value to be a RideHistory and throws
                // ClassCastException for anything else.
                val ride = shown.value as RideHistory
                // Date reads startedAt as epoch milliseconds, and the formatter uses the device's
                // default locale and time zone.
                Text(DateFormat.getDateTimeInstance().format(Date(ride.startedAt)))
                Text(stringResource(R.string.ride_details_vehicle, ride.vehicleName))
                Text(stringResource(R.string.ride_details_duration, ride.durationMinutes))
                Text(stringResource(R.string.ride_details_price, ride.price, ride.currency))
                ride.rating?.let { Text(stringResource(R.string.ride_details_rating, it)) }
                ride.comment?.let { Text(it) }
            }
        }
    }
}
