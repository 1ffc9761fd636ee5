/*
 * Builds a Fetcher requesting user data for the URL in the current currency code, runs it on the
 * IO dispatcher, and suspends on its flow through awaitResult.
 */
package app.payment.methods

import app.coroutines.CoroutineDispatchers
import app.fetch.Fetcher
import payments.UserDataCallback
import payments.UserDataRequest
import streams.awaitResult

suspend fun LocationSource.fetchUserData(url: String) =
  Fetcher(
    request = UserDataRequest(
      repository,
      url,
      currency.code,
      null
    ),
    dispatcher = CoroutineDispatchers.IO,
    handler = UserDataCallback(repository, null)
  )
    .flow
    .awaitResult()
