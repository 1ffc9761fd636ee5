@file:JvmName("AddPaymentCardDialog")

package app.payment.add

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.app.ui.screens.paymentaddcard.AddPaymentCardViewModel
import tormevan.rider.R

/** The dialog of addPaymentCardRoute: a card is needed first; OK leaves for the route the args name. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: AddPaymentCardViewModel = hiltViewModel()
    DialogCard(
        stringResource(R.string.add_payment_card_title), stringResource(R.string.add_payment_card_message),
        stringResource(R.string.ok), viewModel::navigateToAddPaymentCard,
    )
}
