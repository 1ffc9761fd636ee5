/*
 * Builds a Fetcher requesting one payment method by its id in the current currency code and runs
 * it on the IO dispatcher. It suspends on the flow through awaitResult, like the payment details
 * and user data fetchers.
 */
package app.payment.methods

import app.coroutines.CoroutineDispatchers
import app.fetch.Fetcher
import payments.PaymentMethodCallback
import payments.PaymentMethodRequest
import tormevan.rider.data.payment.PaymentMethod
import streams.awaitResult

suspend fun LocationSource.fetchPaymentMethod(method: PaymentMethod) =
  Fetcher(
    request = PaymentMethodRequest(
      repository,
      method.id,
      currency.code,
      null
    ),
    dispatcher = CoroutineDispatchers.IO,
    handler = PaymentMethodCallback(repository, null)
  )
    .flow
    .awaitResult()
