@file:JvmName("CancelReservationDialog")

package app.reservation

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import app.payment2.TimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.reservationcancel.CancelReservationViewModel

/**
 * The dialog of cancelReservationRoute: the time the reservation still holds; confirming cancels it
 * at the backend and closes the dialog, which also closes by itself when the hold runs out.
 */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: CancelReservationViewModel = hiltViewModel()
    val left by produceState(0L, viewModel) {
        while (true) {
            value = (viewModel.args.cancelTimeRTC - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
            delay(1_000)
        }
    }
    DialogCard(
        "Cancel the reservation?", "The vehicle is held for you for ${TimeFormatter.format((left / 1000).toInt())}.",
        "Cancel reservation", { viewModel.viewModelScope.launch { viewModel.cancelReservation() } },
        "Keep", viewModel::navigateToCancelRoute,
    )
}

/** Ends the reservation at the backend, then leaves the dialog; a refusal leaves it open. */
suspend fun CancelReservationViewModel.cancelReservation() {
    runCatching { reservationRepository.cancelReservation() }.onSuccess { navigateToCancelRoute() }
}
