package tormevan.app.ui.screens.paymentmethod

import tormevan.rider.data.payment.PaymentMethod

/** What the payment method screen shows: loading, or the methods and the one chosen. */
sealed interface PaymentMethodUiState {
    object Loading : PaymentMethodUiState

    data class Content(
        val paymentMethods: List<PaymentMethod>,
        val selectedMethod: Method?,
        val addPaymentMethods: List<String>,
        val headerText: String?,
        val infoText: String?,
        val infoLink: String?,
        val footerText: String?,
        val isEditable: Boolean,
    ) : PaymentMethodUiState {
        /** The chosen method's id; [gone] while a payment with it is under way. */
        data class Method(val id: String, val gone: Boolean)
    }
}
