/*
 * Sends a TokenRequest holding the selection result's id on the effects channel.
 */
package app.payment.methods

import app.payment.TokenRequest
import selection.SelectionResult

suspend fun LocationSource.sendPaymentToken(result: SelectionResult) {
  val arg = result.id
  effects.channel.send(TokenRequest(arg))
}
