// Invented name of the payment SDK's connection error: this IS com.stripe.android.core.exception.APIConnectionException (stripe-core 20.47.3).
package app.network

typealias ApiConnectionException = com.stripe.android.core.exception.APIConnectionException
