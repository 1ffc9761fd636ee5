/*
 * Shows a confirmation dialog for cancelling a scheduled taxi booking and runs the cancellation in
 * a composition-scoped coroutine. On success the dialog pops itself and hands the booking id,
 * under CANCELLED_BOOKING, to the screen beneath. On an HTTP or I/O failure the dialog stays open
 * and shows the failure message in place of its default text.
 */
@file:JvmName("CancelTaxiBookingDialog")

package app.taxi.booking

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.taxi.scheduled.CANCELLED_BOOKING
import kotlinx.coroutines.launch
import navigation.NavigationCommand
import tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingViewModel

/** The dialog of cancelTaxiBookingRoute: cancels the scheduled ride and hands its id to the screen beneath. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<CancelTaxiBookingViewModel>()
    val canceling by viewModel.cancelingState.collectAsState()
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = { viewModel.navigator.navigateUp() },
        title = { Text("Cancel this booking?") },
        text = { Text(error.value ?: "The scheduled ride will be cancelled.") },
        confirmButton = {
            TextButton(enabled = !canceling, onClick = {
                scope.launch { cancelBooking(viewModel)?.let { error.value = it } }
            }) { Text("Cancel booking") }
        },
        dismissButton = { TextButton(onClick = { viewModel.navigator.navigateUp() }) { Text("Keep") } },
    )
}

/** Cancels the booking and closes the dialog, handing the id back; a refusal's message otherwise. */
suspend fun cancelBooking(viewModel: CancelTaxiBookingViewModel): String? {
    // The flag is set before the request and cleared in finally, so it resets after success,
    // failure or coroutine cancellation.
    viewModel.cancelingFlow.value = true
    return try {
        viewModel.taxiRepository.cancelScheduledRide(viewModel.args.bookingId)
        // The pop is inclusive, so the dialog's own entry leaves the stack, and the result travels
        // with the same command.
        viewModel.navigator.navigate(NavigationCommand.PopBackStack("cancelTaxiBookingRoute/{argumentPlaceholder}", true,
            NavigationCommand.NavigationResult(viewModel.args.bookingId, CANCELLED_BOOKING, null)))
        null
    } catch (error: retrofit2.HttpException) {
        // An HTTP failure shows the raw error body when there is one; otherwise it shows the
        // status message.
        error.response()?.errorBody()?.string() ?: error.message()
    } catch (error: java.io.IOException) {
        // Only HTTP and I/O failures become a message here; other exceptions reach the coroutine
        // launched by the dialog.
        error.message ?: "The booking could not be cancelled."
    } finally {
        viewModel.cancelingFlow.value = false
    }
}
