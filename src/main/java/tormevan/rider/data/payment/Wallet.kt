package tormevan.rider.data.payment

/** An amount the wallet is topped up by. */
data class TopUpOption(val amount: Double)

/** The wallet: balance, and the automatic top-up when the balance falls below threshold. */
data class WalletResponse(
    val balance: Double,
    val currency: String,
    val autoTopUpEnabled: Boolean = false,
    val autoTopUp: TopUpOption? = null,
    val threshold: Double? = null,
    val topUpOptions: List<TopUpOption> = emptyList(),
)
