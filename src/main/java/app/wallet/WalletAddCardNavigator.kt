/*
 * Opens the promo code screen from the wallet, but first sends the user to add a payment card when
 * the wallet response requires a card for promos and the user has none. It suspends until both the
 * wallet response and the user are non-null, so it waits as long as either is still missing.
 */
package app.wallet

import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.navOptions
import destinations.addPromoDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tormevan.app.ui.screens.addpromocode.AddPromoArgs
import tormevan.app.ui.screens.paymentaddcard.AddPaymentCardArgs
import screens.addPaymentCardDestination

class WalletAddCardNavigator(
    private val viewModel: WalletViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.walletResponse.filterNotNull().first()
        if (response.cardRequiredForPromo) {
            val user = viewModel.userState.value.filterNotNull().first()
            if (!user.hasCard) {
                // A card has to be added before a promo code can be used
                Snapshot.withMutableSnapshot {
                    // The action is set before navigating, so it is already in place when the
                    // add-card screen opens.
                    viewModel.action = WalletState.PromoAddCard
                }
                // launchSingleTop keeps a second add-card screen from being stacked if one is
                // already on top.
                viewModel.navigator.navigate(
                    addPaymentCardDestination(
                        AddPaymentCardArgs(serviceType = viewModel.args.serviceType),
                        navOptions { launchSingleTop = true }
                    )
                )
                // Returning here means the promo screen is not opened on this path.
                return
            }
        }
        viewModel.navigator.navigate(addPromoDestination(AddPromoArgs(viewModel.args.serviceType)))
    }
}
