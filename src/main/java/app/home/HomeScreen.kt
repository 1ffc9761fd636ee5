/*
 * Renders the more-vehicle-actions sheet. It decodes MoreVehicleActionsArgs from the current
 * back-stack entry and shows the vehicle's code and number. It offers rows to reserve, cancel the
 * reservation, report damage and close, depending on whether the vehicle is reserved. The sheet
 * navigates through the SharingViewModel's analyticsTracker, except for report damage, which hands
 * ReportDamageArgs to the caller's navigate. Cancelling first reads the reservation's end time
 * from the backend, then opens the cancel dialog with a deadline on the elapsed-realtime clock.
 */
package app.home

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.nav.args.RouteArgs
import app.sharing.map.SharingViewModel
import codec.ArgumentDecoder
import codec.DecoderConfig
import errors.apiErrorDestination
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import kotlinx.coroutines.launch
import navigation.NavigationCommand
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import tormevan.app.ui.screens.reservation.ReservationArgs
import tormevan.app.ui.screens.reservationcancel.CancelReservationArgs

/**
 * More vehicle actions (moreVehicleActionsRoute), over the home's sharing map ViewModel: reserve
 * the vehicle, cancel its reservation, report damage on it ([navigate] opens the report), close.
 */
object HomeScreen {
    /**
     * Close pops this string inclusively, so it must match the route the sheet is registered
     * under.
     */
    private const val ROUTE = "moreVehicleActionsRoute/{argumentPlaceholder}"

    @JvmStatic
    @Composable
    fun render(viewModel: SharingViewModel, modifier: Modifier?, navigate: (Any) -> Unit) {
        // Requires the nearest ViewModelStoreOwner to be a NavBackStackEntry. Anywhere else, the
        // cast throws ClassCastException.
        val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
        // Keyed on entry, so the arguments are decoded once per back-stack entry, not on every
        // recomposition.
        val args = remember(entry) {
            // A missing argument throws IllegalStateException with this message.
            val encoded = checkNotNull(entry.arguments?.getString("argumentPlaceholder")) { "argumentPlaceholder not set" }
            // The encoded string passes through j1_2.d before it is decoded. A null result throws
            // NullPointerException.
            ArgumentDecoder(DecoderConfig(0)).forClass(MoreVehicleActionsArgs::class.java).decode(j1_2.d(encoded))!!
        }
        // The model's analyticsTracker acts as the navigator for each step here except report
        // damage.
        val navigator = viewModel.analyticsTracker
        // This scope is tied to the composition, so a pending reservation read is cancelled when
        // the sheet leaves.
        val scope = rememberCoroutineScope()
        Column((modifier ?: Modifier).fillMaxWidth().background(Color.White).padding(vertical = 16.dp)) {
            // A null code or number is left out. Code "AB12" with number "7" shows "AB12 · 7", and
            // either one alone shows without the dot.
            Text(listOfNotNull(args.vehicleCode, args.vehicleNumber).joinToString(" · "), Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                style = MaterialTheme.typography.titleLarge, color = Color.Black)
            // A null canReserve still allows reserving. Only an explicit false, or a vehicle that
            // is already reserved, hides the row.
            if (!args.isReserved && args.canReserve != false) {
                Action("Reserve") {
                    // Reserving opens the reservation dialog above this sheet.
                    navigator.navigate(RouteArgs.route("reservationRoute/{argumentPlaceholder}", ReservationArgs(args.vehicleId, args.vehicleCode, args.zoneId)), RouteArgs.SINGLE_TOP)
                }
            }
            if (args.isReserved) {
                Action("Cancel reservation") {
                    scope.launch {
                        // The cancel dialog counts down the time the backend still holds the vehicle.
                        val reservedUntil = runCatching { viewModel.reservationRepository.api.reservation().reservedUntil }.getOrElse {
                            // A failed read opens the API error dialog and stops, but a
                            // cancellation is not reported. A null reservedUntil stops without a
                            // dialog.
                            if (it !is kotlinx.coroutines.CancellationException) navigator.navigate(apiErrorDestination(it))
                            return@launch
                        } ?: return@launch
                        // The time left is reservedUntil minus the current wall-clock time from
                        // System.currentTimeMillis.
                        val left = reservedUntil - System.currentTimeMillis()
                        // With 300 or less left, no dialog opens.
                        if (left > 300L) {
                            // Moves the deadline onto elapsedRealtime, so a change to the wall
                            // clock doesn't shift the countdown. For example, 60000 left at an
                            // elapsedRealtime of 1000000 passes 1060000.
                            navigator.navigate(RouteArgs.route("cancelReservationRoute/{argumentPlaceholder}", CancelReservationArgs(SystemClock.elapsedRealtime() + left)), RouteArgs.SINGLE_TOP)
                        }
                    }
                }
            }
            // Report damage passes a null second argument to ReportDamageArgs.
            Action("Report damage") { navigate(ReportDamageArgs(args.vehicleId, null)) }
            // The pop is inclusive, which removes this sheet's own entry.
            Action("Close") { navigator.navigate(NavigationCommand.PopBackStack(ROUTE, true)) }
        }
    }

    @Composable
    private fun Action(text: String, onClick: () -> Unit) {
        // clickable comes before padding, so taps on the padded area also count.
        Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 14.dp),
            style = MaterialTheme.typography.bodyLarge, color = Color.Black)
    }
}
