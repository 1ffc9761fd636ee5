/*
 * Opens the payment-method screen to top up the wallet with the amount of the selected top-up
 * option, first waiting for a non-null wallet response.
 */
package app.wallet

import destinations.paymentMethodDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs

class WalletTopUpNavigator(
    private val viewModel: WalletViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val options = viewModel.walletResponse.filterNotNull().first().topUpOptions
        val selectedIndex = viewModel.selectedTopUpOptionIndex

        // The selected index must lie within the option list; for example, index 1 picks the
        // second option's amount.
        val amount = options[selectedIndex].amount
        val args = viewModel.args

        paymentMethodDestination(
            PaymentMethodArgs(
                serviceType = args.serviceType,
                amount = amount.toLong(),
                featureFlags = args.featureFlags
            )
        ).also {
            viewModel.navigator.navigate(it)
        }
    }
}
