/*
 * Fetches the payment intent state once for a client secret through a Fetcher on the IO
 * dispatcher.
 */
package app.payment

import app.dispatch.IoDispatcher
import app.fetch.Fetcher
import app.session.FetchBlock
import app.session.SelectPhotoBlock
import app.session.SessionHolder
import app.sync.model.MixedHelper
import kotlinx.coroutines.flow.first

class PaymentIntentFetcher(
    private val sessionHolder: MixedHelper,
    private val clientSecret: String,
) {
    suspend operator fun invoke(): Fetcher.State {
        // Throws ClassCastException if secondary is not a SessionHolder.
        val holder = (sessionHolder.secondary as SessionHolder)
        // Builds a fresh Fetcher on every call and returns only the first value of its stateFlow,
        // then stops collecting.
        return Fetcher(
            fetchBlock = FetchBlock(holder, clientSecret),
            IoDispatcher,
            parseBody = SelectPhotoBlock(holder),
        ).stateFlow.first()
    }
}
