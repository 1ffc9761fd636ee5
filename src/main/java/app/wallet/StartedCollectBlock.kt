package app.wallet

import kotlinx.coroutines.CoroutineScope

/** Each time the wallet screen is started again: the wallet is read again. */
class StartedCollectBlock(private val viewModel: WalletViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onResume()
    }
}
