/*
 * State transform that copies the wallet state. It sets autoTopUpEnabled from the response only
 * when autoTopUp is non-null, and to null otherwise.
 */
package tormevan.app.ui.screens.wallet

import tormevan.app.data.payment.WalletResponse

class WalletResponseUpdater(val response: WalletResponse) :
    (WalletViewModel.WalletState) -> WalletViewModel.WalletState {
    override fun invoke(currentState: WalletViewModel.WalletState): WalletViewModel.WalletState =
        currentState.copy(
            autoTopUpEnabled = response.autoTopUpEnabled.takeIf { response.autoTopUp != null }
        )
}
