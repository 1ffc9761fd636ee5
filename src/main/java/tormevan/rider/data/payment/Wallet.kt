package tormevan.rider.data.payment

/** An amount (in cents) the wallet is topped up by. */
data class TopUpOption(val amount: Double)

/**
 * The wallet: balance (below zero: a debt), and the automatic top-up when the balance falls below
 * threshold; the automatic top-up and top-ups are paid with the default payment method
 * (paymentMethodLabel; hasCard when it is a saved card). A promo code may need a saved card first.
 */
data class WalletResponse(
    val balance: Double,
    val currency: String,
    val autoTopUpEnabled: Boolean = false,
    val autoTopUp: TopUpOption? = null,
    val threshold: Double? = null,
    val topUpOptions: List<TopUpOption> = emptyList(),
    val paymentProvider: String? = null,
    val paymentMethodLabel: String? = null,
    val hasCard: Boolean = false,
    val cardRequiredForPromo: Boolean = false,
) {
    /** The automatic top-up can be turned on once there is a card to charge. */
    val autoTopUpAvailable: Boolean get() = hasCard

    val autoTopUpAmount: String get() = autoTopUp?.let { "%.2f".format(java.util.Locale.ROOT, it.amount / 100.0) } ?: ""
}
