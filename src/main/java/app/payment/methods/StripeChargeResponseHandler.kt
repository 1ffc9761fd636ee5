/*
 * A successful charge without an action URL completes the payment, and one with a URL emits
 * RequiresAction. Failure reports the response message.
 */
package app.payment.methods

import app.payment.RequiresAction
import tormevan.rider.data.payment.StripeChargeResponse

suspend fun LocationSource.handleStripeResponse(response: StripeChargeResponse) {
  when (response.success) {
    true -> {
      val url = response.actionUrl
      if (url == null) onPaymentSucceeded()
      else effects.channel.send(RequiresAction(url))
    }
    else -> onPaymentFailed(errorMessage = response.message)
  }
}
