/*
 * Carries a payment intent holder to be sent for confirmation.
 */
package app.payment

import app.intent.PaymentIntentHolder

data class ConfirmPaymentIntent(
    val params: PaymentIntentHolder,
) : PaymentAction()
