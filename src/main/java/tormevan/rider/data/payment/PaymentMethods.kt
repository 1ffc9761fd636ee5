package tormevan.rider.data.payment

/** A saved way to pay: the wallet balance (WALLET), a card (CARD) or a corporate account (CORPORATE). */
data class PaymentMethod(
    @JvmField val id: String,
    val type: String,
    val label: String,
    val brand: String? = null,
    val last4: String? = null,
    val balance: Double? = null,
    val currency: String? = null,
    val accountId: Int? = null,
    val iconUrl: String? = null,
) : java.io.Serializable

data class PaymentMethodsResponse(
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val selectedPaymentMethodId: String? = null,
    val addPaymentMethods: List<String> = emptyList(),
    val saveCardCost: Double = 0.0,
    val currency: String? = null,
    val isEditable: Boolean = true,
    val headerText: String? = null,
    val infoText: String? = null,
    val infoLink: String? = null,
    val footerText: String? = null,
) {
    /** The saved methods, as the screen's effects read them. */
    @JvmField val methods: List<PaymentMethod> = paymentMethods

    /** The method rides are paid with. */
    val selectedPaymentMethod: PaymentMethod? get() = paymentMethods.firstOrNull { it.id == selectedPaymentMethodId }
}

data class SelectPaymentMethodBody(val paymentMethodId: String)

data class SetupIntentResponse(
    val clientSecret: String,
    val publishableKey: String,
    val saveCardCost: Double = 0.0,
    val currency: String? = null,
)

data class ChargeBody(val amount: Long, val paymentMethodId: String? = null)

/** A charge: processing, requires_action (the provider asks the rider first), succeeded. */
data class ChargeResponse(
    val id: String,
    val amount: Long,
    val currency: String,
    val paymentMethodId: String,
    val status: String,
    val clientSecret: String? = null,
    val balance: Double? = null,
)

/** The backend's answer to confirming a payment intent: whether it went through, and why not. */
data class ConfirmPaymentIntentResponse(val success: Boolean? = null, val message: String = "")
