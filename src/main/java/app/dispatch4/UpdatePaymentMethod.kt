/*
 * Payment action that carries the payment option whose details should be updated.
 */
package app.dispatch4

import app.payment2.PaymentAction
import app.jallerix.PaymentOption

data class UpdatePaymentMethod(val paymentMethod: PaymentOption) : PaymentAction()
