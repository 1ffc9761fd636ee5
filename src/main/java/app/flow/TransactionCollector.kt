/*
 * Completes a 3-D Secure challenge result on the completer's work context and hands the resulting
 * flow result to the activity.
 */
package app.flow

import com.stripe.android.stripe3ds2.transaction.ChallengeResult

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity

import common.LazyViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import results.FlowResult

class TransactionCollector(

    val activity: Stripe3ds2TransactionActivity,

    val transaction: ChallengeResult,

    val stateFlow: LazyViewModel,

) {

    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        val viewModel = stateFlow.value as TransactionViewModel
        val completer = viewModel.completer
        val task = CompleteTask(transaction, completer, null)
        // withContext suspends until the task finishes, then resumes on the caller's context
        // before the result is delivered.
        val result = withContext(completer.workContext, task as suspend CoroutineScope.() -> FlowResult)
        activity.e(result)
    }
}
