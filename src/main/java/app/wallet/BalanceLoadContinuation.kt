/*
 * Loads the balance on the IO dispatcher through the view model's balance repository, passing
 * forceRefresh on, and returns the result.
 */
package app.wallet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BalanceLoadContinuation(
    private val viewModel: WalletViewModel,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(): Any? {
        val balanceRepository = viewModel.balanceRepository
        return withContext(Dispatchers.IO) { balanceRepository.load(forceRefresh) }
    }
}
