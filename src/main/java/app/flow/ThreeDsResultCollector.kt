/*
 * Drives a 3-D Secure transaction. collect asks the transaction view model to begin, then starts a
 * challenge, hands fallback args to the error launcher, or passes a finished result back to the
 * activity. A challenge outcome goes to the success launcher if it is a redirect, or to the action
 * handler if it is completed.
 */
package app.flow

import activityresult.ActivityLauncher

import challenge.Completed
import challenge.Redirect

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity

import common.LazyViewModel

class ThreeDsResultCollector(

    val activity: Stripe3ds2TransactionActivity,

    val successHandler: ActivityLauncher,

    val resultHandler: ActionHandler,

    val errorHandler: ActivityLauncher,

    val stateFlow: LazyViewModel,

) {

    /**
     * Nothing starts if the activity is already finishing. An unrecognised start result or outcome
     * throws NoWhenBranchMatchedException.
     */
    suspend fun collect() {
        if (activity.isFinishing) {
            return
        }
        val startResult = (stateFlow.value as TransactionViewModel).begin()
        val outcome = when (startResult) {
            is ChallengeRequired -> {
                val viewModel = stateFlow.value as TransactionViewModel
                viewModel.challengeStarter.start(startResult.args)
            }
            is FallbackRequired -> {
                errorHandler.launch(startResult.args, null)
                return
            }
            is Finished -> {
                activity.e(startResult.result)
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
        when (outcome) {
            is Redirect -> successHandler.launch(outcome.args, null)
            is Completed -> resultHandler.invoke(outcome.result)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
