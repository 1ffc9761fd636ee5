/*
 * Sends a TokenRequest holding the method's id through the effects channel.
 */
package app.payment.methods

import app.payment.TokenRequest
import tormevan.rider.data.payment.AddPaymentMethod

suspend fun LocationSource.sendPaymentMethod(method: AddPaymentMethod) {
  effects.channel.send(TokenRequest(method.id))
}
