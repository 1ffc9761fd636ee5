/*
 * Routes a confirm response to a success or failure callback.
 */
package app.payment

import tormevan.rider.data.payment.ConfirmPaymentIntentResponse

class ConfirmResponseHandler(
    private val onSuccess: () -> Unit,
    private val onFailure: (Any) -> Unit,
) {
    fun handle(response: ConfirmPaymentIntentResponse) {
        // Any value other than true routes to onFailure with the response message.
        when (response.success) {
            true -> onSuccess.invoke()
            else -> onFailure.invoke(response.message)
        }
    }
}
