package tormevan.app.ui.screens.paymentmethod

/**
 * The payment method screen's arguments: with an amount (in cents) the chosen method is charged
 * that amount into the wallet (top-up, debt, a missing amount); without one the rider only chooses
 * the method for rides.
 */
data class PaymentMethodArgs @JvmOverloads constructor(
    val amount: Long? = null,
    val paymentMethodId: String? = null,
    val returnToPaymentMethod: Boolean = false,
    val fromInsufficientFunds: Boolean = false,
    val serviceType: String = "SHARING",
    val featureFlags: List<String> = emptyList(),
    val showAllMethods: Boolean = true,
    val paymentType: String? = null,
    val walletLocation: Boolean = false,
    val userPoints: Boolean = false,
) {
    /** The form the wallet's add-card handler was compiled with: service, method, flags, the defaults' mask. */
    constructor(
        serviceType: String?, paymentMethodId: String?, returnToPaymentMethod: Boolean, showAllMethods: Boolean,
        fromInsufficientFunds: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(null, paymentMethodId, returnToPaymentMethod, fromInsufficientFunds, serviceType ?: "SHARING", showAllMethods = showAllMethods)

    /** The amount to charge, under the name the payment method screen uses. */
    val paymentAmount: Long? get() = amount
}
