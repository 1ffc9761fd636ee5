package tormevan.app.ui.screens.wallet

/**
 * The wallet screen's arguments: the service it was opened from, and, when opened to pay a
 * missing amount (insufficient funds), that amount in cents.
 */
data class WalletArgs(
    val serviceType: String = "SHARING",
    val amount: Long? = null,
    val fromInsufficientFunds: Boolean = false,
    val featureFlags: List<String> = emptyList(),
    val id: Int? = null,
    val origin: String? = null,
) {
    constructor(amount: Long?, fromInsufficientFunds: Boolean) : this("SHARING", amount, fromInsufficientFunds)
}
