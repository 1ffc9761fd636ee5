/*
 * Starts iDEAL setup only when the current action is ADD_IDEAL: the runner loads the source for
 * idealMethodId, IdealIntentHandler gets the picked bank key, and CaptureLocationBlock runs on
 * completion.
 */
package app.payment.methods

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import app.payment.actions.IdealIntentHandler
import app.payment.actions.IdealSourceLambda
import app.payment.actions.ResultWrapper
import picker.IdealResult

suspend fun LocationSource.submitIdeal(idealResult: IdealResult): Boolean {
  // Any other action leaves state untouched, and true is returned either way.
  if (currentAction() == "ADD_IDEAL") {
    // The action advances inside a mutable snapshot, so Compose readers see it as one change, and
    // this happens before the runner starts.
    Snapshot.withMutableSnapshot {
      setCurrentAction(
        LocationSource
          .nextAction(currentAction())
      )
    }
    idealPayments.runner
      .execute(
        scope = viewModelScope,
        load = IdealSourceLambda(
          idealPayments,
          idealMethodId,
          null
        ),
        onSuccess = IdealIntentHandler(
          idealPayments,
          effects,
          idealResult.key,
          null
        ),
        onComplete = ResultWrapper(
          CaptureLocationBlock(
            this,
            1
          ),
          null
        )
      )
  }
  return true
}
