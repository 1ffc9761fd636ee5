package app.wallet

import kotlinx.coroutines.flow.first

class WalletInitCollector(
    private val viewModel: WalletViewModel
) : suspend (Boolean) -> Boolean {

    /**
     * The incoming value is ignored. The balance is refreshed and the result is always true.
     */
    override suspend fun invoke(value: Boolean): Boolean {
        // Wait until the wallet route is the current back stack entry again
        viewModel.navigator.navController.currentBackStackEntryFlow.first(WalletRouteCheck())

        viewModel.balanceFlow.refresh()
        return true
    }
}
