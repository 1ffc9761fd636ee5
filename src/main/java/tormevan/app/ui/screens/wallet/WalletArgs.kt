package tormevan.app.ui.screens.wallet

/**
 * The wallet screen's arguments: the service it was opened from, and, when opened to pay a
 * missing amount (insufficient funds), that amount in cents; [origin] is the service that the
 * screens opened from the wallet are for, and with [returnToWallet] a card added on a web page
 * leads back to the wallet.
 */
data class WalletArgs(
    val serviceType: String = "SHARING",
    val amount: Long? = null,
    val fromInsufficientFunds: Boolean = false,
    val featureFlags: List<String> = emptyList(),
    val id: Int? = null,
    @JvmField val origin: String? = serviceType,
    @JvmField val returnToWallet: Boolean = false,
) {
    constructor(amount: Long?, fromInsufficientFunds: Boolean) : this("SHARING", amount, fromInsufficientFunds)
}
