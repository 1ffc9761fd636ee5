/*
 * Builds a Fetcher whose request carries the token amount and source id, runs it on the IO
 * dispatcher with a PaymentDetailsCallback, and suspends on its flow through awaitResult.
 */
package app.payment.methods

import app.coroutines.CoroutineDispatchers
import app.fetch.Fetcher
import payments.PaymentDetailsCallback
import payments.PaymentDetailsRequest
import streams.awaitResult

suspend fun LocationSource.fetchPaymentDetails(
  sourceId: String,
  tokenAmount: Long,
) =
  Fetcher(
    request = PaymentDetailsRequest(
      tokenAmount,
      null,
      repository,
      sourceId
    ),
    dispatcher = CoroutineDispatchers.IO,
    handler = PaymentDetailsCallback(repository, null)
  )
    .flow
    .awaitResult()
