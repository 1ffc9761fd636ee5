/*
 * Opens the payment-method screen to pay the user's debt, passing the current debt amount together
 * with the wallet's service type and feature flags.
 */
package app.wallet

import destinations.paymentMethodDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs

class WalletPaymentMethodNavigator(
    private val viewModel: WalletViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the repository emits a non-null user, so navigation waits for user data
        // to be available.
        val user = viewModel.userRepository.user.filterNotNull().first()

        val amount = user.debtAmount
        val args = viewModel.args

        viewModel.navigator.navigate(
            paymentMethodDestination(
                PaymentMethodArgs(
                    serviceType = args.serviceType,
                    amount = amount,
                    featureFlags = args.featureFlags
                )
            )
        )
    }
}
