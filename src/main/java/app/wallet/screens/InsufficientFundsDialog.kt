/*
 * Shows the missing amount with a pay button and a cancel button, and adds a button that ends the
 * ride. The amount argument is in cents and is shown with two decimals: 1250 becomes "12.50". Each
 * button calls its own method on the route's InsufficientFundsViewModel.
 */
@file:JvmName("InsufficientFundsDialog")

package app.wallet.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.rider.R

/** The dialog of insufficientFundsRoute: the missing amount; pay it (method or wallet), end the ride, or close. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: InsufficientFundsViewModel = hiltViewModel()
    DialogCard(
        stringResource(R.string.insufficient_funds_title),
        stringResource(R.string.insufficient_funds_message, "%.2f".format(viewModel.args.amount / 100.0)),
        stringResource(R.string.insufficient_funds_pay), viewModel::onPayClick,
        stringResource(R.string.cancel), viewModel::onDismissClick,
    ) {
        // This third button goes in the dialog's content slot, below the text, with 8dp above it.
        // It calls onEndRideClick, which is apart from pay and cancel.
        TextButton(onClick = viewModel::onEndRideClick, modifier = Modifier.padding(top = 8.dp)) {
            Text(stringResource(R.string.insufficient_funds_end_ride))
        }
    }
}
