/*
 * Handler for dispatch messages that clears the wallet action when the payment-method success code
 * arrives.
 */
package app.wallet

import androidx.compose.runtime.snapshots.Snapshot
import dispatch.DispatchMessage

class PaymentSuccessHandler(
    private val viewModel: WalletViewModel
) : suspend (DispatchMessage) -> Boolean {

    override suspend fun invoke(message: DispatchMessage): Boolean {
        // Only this exact code resets the action and returns true; any other code changes nothing
        // and returns false.
        if (message.code == "paymentMethodSuccessResultCode") {
            Snapshot.withMutableSnapshot {
                viewModel.action = WalletState.None
            }
            return true
        }
        return false
    }
}
