@file:JvmName("PaymentErrorDialog")

package app.payment.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import navigation.NavigationCommand
import tormevan.app.ui.screens.paymenterror.PaymentErrorViewModel
import tormevan.rider.R

/** The dialog of paymentErrorRoute: the payment failed; OK closes it. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: PaymentErrorViewModel = hiltViewModel()
    DialogCard(
        stringResource(R.string.payment_error_title), stringResource(R.string.payment_error_message),
        stringResource(R.string.ok), { viewModel.navigator.navigate(NavigationCommand.Back) },
    )
}
