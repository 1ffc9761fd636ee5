package app.wallet

import kotlin.coroutines.Continuation

/** Handles an API error shown above the wallet: the payment that was in progress is over. */
class ApiErrorHandler(val viewModel: WalletViewModel, continuation: Continuation<*>?) : functions.EffectBlock {
    override fun invoke(result: Any?, continuation: Any?): Any {
        viewModel.setWalletState(WalletState.None)
        return true
    }
}
