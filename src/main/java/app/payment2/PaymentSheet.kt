/*
 * Shows the reservation prompt for the vehicle named in ReservationViewModel's arguments, and its
 * text follows the view model's state. While the state is Reserved, a coroutine recounts the
 * seconds left once a second. Reserve acts only from Idle and sends the request through the view
 * model's request runner. Cancel pops the reservation route off the back stack.
 */
package app.payment2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.DialogCard
import app.reservation.ReservationState
import app.reservation.ReservationViewModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import navigation.NavigationCommand

/**
 * The reservation dialog (reservationRoute): reserving holds the vehicle for the rider, the time
 * it is held counting down; cancel leaves the dialog without reserving.
 */
object PaymentSheet {
    @JvmStatic
    @Composable
    fun render(modifier: Modifier?, navigate: (Any) -> Unit) {
        val viewModel: ReservationViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        // Keyed on state, so the countdown restarts whenever the state changes; outside Reserved
        // the coroutine ends at once.
        val left by produceState(0L, state) {
            val until = (state as? ReservationState.Reserved)?.reservedUntil ?: return@produceState
            while (true) {
                // Whole seconds left, truncated and floored at zero: 90,500 ms ahead gives 90, and
                // a time already passed gives 0.
                value = ((until - System.currentTimeMillis()) / 1000).coerceAtLeast(0L)
                delay(1_000)
            }
        }
        val message = when (state) {
            is ReservationState.Reserved -> "The vehicle is held for you for ${TimeFormatter.format(left.toInt())}."
            ReservationState.Loading -> "Reserving…"
            ReservationState.Idle -> "The vehicle is held for you until you reach it."
        }
        Box(modifier ?: Modifier) {
            // Reserve ignores taps unless the state is Idle, so a tap while Loading or Reserved
            // sends no second request; Cancel pops inclusively, which removes the reservation
            // entry itself.
            DialogCard(
                "Reserve ${viewModel.args.vehicleCode}?", message,
                "Reserve", { if (state == ReservationState.Idle) reserve(viewModel) },
                "Cancel", { viewModel.navigator.navigate(NavigationCommand.PopBackStack("reservationRoute/{argumentPlaceholder}", true)) },
            )
        }
    }

    /** Reserves at the rider's position; the answer closes the dialog, a refusal opens the error dialog. */
    private fun reserve(viewModel: ReservationViewModel) {
        // Without a known location, latLng stays null and the reservation is requested without a
        // position.
        val location = viewModel.locationProvider.location.value
        val latLng = location?.let { LatLng(it.latitude, it.longitude) }
        viewModel.requestRunner.launchRequest(
            viewModel.viewModelScope,
            onStart = { viewModel.showLoading() },
            request = { viewModel.reserve(latLng) },
            onSuccess = { viewModel.onReserved(it) },
            onError = { viewModel.onRequestFailed(it) },
        )
    }
}
