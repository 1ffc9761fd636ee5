/*
 * Defines the booking-cancel dialog. The route's argument is decoded into CancelBookingArgs once
 * for each back-stack entry. The ViewModel's loading and error flows drive the dialog's contents.
 * Confirming passes the booking id to cancelBooking, while tapping outside and the keep button
 * both call navigateToCancelRoute. JvmName groups the top-level members under CancelBookingDialog
 * for Java.
 */
@file:JvmName("CancelBookingDialog")

package app.rental.cancel

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.nav.args.ArgumentDecoder
import app.nav.args.DecoderConfig
import app.ui.widgets.AppButton
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingViewModel
import tormevan.rider.R
import java.net.URLDecoder

/** The dialog of cancelBookingRoute: asks before the booking of its arguments is cancelled. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = { entry -> CancelBookingContent(entry, hiltViewModel()) }

/** The booking of the route's arguments (the graph's JSON, URL-encoded). */
fun cancelBookingArgs(entry: NavBackStackEntry): CancelBookingArgs {
    // If the entry has no argument, this throws instead of decoding nothing.
    val encoded = entry.arguments?.getString("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set")
    // The argument is URL-decoded as UTF-8 before it is decoded as CancelBookingArgs. The !!
    // throws if the decoder returns null.
    return ArgumentDecoder(DecoderConfig(0)).forClass(CancelBookingArgs::class.java).decode(URLDecoder.decode(encoded, "utf-8"))!!
}

@Composable
fun CancelBookingContent(entry: NavBackStackEntry, viewModel: CancelBookingViewModel) {
    // Keying remember on the entry means the decode runs once for each entry, not on every
    // recomposition.
    val args = remember(entry) { cancelBookingArgs(entry) }
    val isLoading by viewModel.isLoading.collectAsState()
    // A non-null error takes the place of the usual confirmation message in the dialog text.
    val error by viewModel.error.collectAsState()
    AlertDialog(
        onDismissRequest = viewModel::navigateToCancelRoute,
        title = { Text(stringResource(R.string.rent_cancel_booking_title)) },
        text = { Text(error ?: stringResource(R.string.rent_cancel_booking_message)) },
        confirmButton = {
            AppButton({ viewModel.cancelBooking(args.bookingId) }, text = stringResource(R.string.rent_cancel_booking_confirm), isLoading = isLoading)
        },
        dismissButton = { TextButton(viewModel::navigateToCancelRoute) { Text(stringResource(R.string.rent_cancel_booking_keep)) } },
    )
}
