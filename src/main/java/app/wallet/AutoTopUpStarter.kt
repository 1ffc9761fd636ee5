/*
 * Suspending callback that waits 500 ms, then sets the view model's action to auto top-up in
 * progress.
 */
package app.wallet

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.delay

class AutoTopUpStarter(
    private val viewModel: WalletViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        delay(500L)
        Snapshot.withMutableSnapshot {
            viewModel.action = WalletState.AutoTopUpInProgress
        }
    }
}
