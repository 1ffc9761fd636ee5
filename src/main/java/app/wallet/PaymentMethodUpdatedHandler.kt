package app.wallet

import kotlin.coroutines.Continuation

/** Handles the payment method screen's word that the method changed: the wallet is read again. */
class PaymentMethodUpdatedHandler(val viewModel: WalletViewModel, continuation: Continuation<*>?) : functions.EffectBlock {
    override fun invoke(result: Any?, continuation: Any?): Any {
        viewModel.refresher.refresh()
        return true
    }
}
