@file:JvmName("PaymentCardAddedDialog")

package app.paymentcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.rider.R

/** The dialog of paymentCardAddedRoute: the card is saved; OK goes back with the result. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: PaymentCardAddedViewModel = hiltViewModel()
    DialogCard(
        stringResource(R.string.payment_card_added_title), null,
        stringResource(R.string.ok), viewModel::navigateWithResult,
    )
}
