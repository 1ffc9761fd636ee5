// Invented name of the payment SDK's parameters for confirming a payment intent: this IS com.stripe.android.model.ConfirmPaymentIntentParams (stripe-android 20.47.3).
package app.intent

typealias PaymentIntentHolder = com.stripe.android.model.ConfirmPaymentIntentParams
