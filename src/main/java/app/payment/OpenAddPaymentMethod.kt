/*
 * Requests the add-payment-method sheet for the given client secret.
 */
package app.payment

data class OpenAddPaymentMethod(
    val paymentIntentClientSecret: String,
) : PaymentAction()
