/*
 * Runs StartedCollectBlock for the wallet view model whenever the lifecycle reaches STARTED,
 * cancels it when the lifecycle drops below STARTED, and suspends until destroyed.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleStartCollectContinuation(
    private val lifecycle: Lifecycle,
    private val viewModel: WalletViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, StartedCollectBlock(viewModel, null))
    }
}
