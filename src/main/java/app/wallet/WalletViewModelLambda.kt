package app.wallet

import tormevan.rider.data.payment.TopUpOption

/**
 * The wallet ViewModel's reads by case: 1 the top-up options of the wallet read last, 2 the
 * action in progress, 3 the index of the chosen top-up option.
 */
class WalletViewModelLambda<T>(private val viewModel: WalletViewModel, private val case: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (case) {
        1 -> viewModel.balanceFlow.flow.value?.topUpOptions ?: emptyList<TopUpOption>()
        2 -> viewModel.action
        else -> viewModel.selectedTopUpOptionIndex
    } as T
}
