package app.wallet

import balance.BalanceFallback
import balance.FetchBalance
import app.fetch.Fetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class BalanceLoadContinuation(
    private val viewModel: WalletViewModel,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(): Any? {
        val balanceRepository = viewModel.balanceRepository
        val fetcher = Fetcher(
            FetchBalance(balanceRepository, forceRefresh, null),
            Dispatchers.IO,
            fallback = BalanceFallback(balanceRepository, null)
        )
        // Returns only the first emission, then stops collecting; an empty flow throws
        // NoSuchElementException.
        return fetcher.flow.first()
    }
}
