package tormevan.app.ui.screens.insufficientfunds

/**
 * The insufficient-funds dialog's arguments: the missing amount (cents), the method to pay it
 * with, and whether paying goes to the payment method screen (else to the wallet).
 */
data class InsufficientFundsArgs(
    val amount: Long,
    val paymentMethodId: String? = null,
    val openPaymentMethod: Boolean = false,
)
