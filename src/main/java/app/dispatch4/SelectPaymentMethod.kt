/*
 * Payment action that carries the payment option the user chose to select.
 */
package app.dispatch4

import app.payment2.PaymentAction
import app.jallerix.PaymentOption

data class SelectPaymentMethod(val paymentMethod : PaymentOption) : PaymentAction()
