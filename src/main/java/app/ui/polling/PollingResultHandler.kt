/*
 * Turns the polling status into a payment flow result and, once there is one, closes the screen.
 * Ordinals 1 and 3 produce a result; ordinals 0 and 2 leave everything unchanged.
 */
package app.ui.polling

import android.content.Intent
import androidx.compose.runtime.State
import app.bottomsheet.BottomSheetController
import app.flowresult.FlowResult
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * When polling has ended with a result, hides the sheet and finishes [activity] with that result.
 */
class PollingResultHandler(
    private val activity: PollingActivity,
    private val sheet: BottomSheetController,
    private val uiState: State<PollingScreenState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = uiState.value.status
        val args = activity.t()
        // Ordinal 1 gives a result with code 1; ordinal 3 gives code 3 with null and false.
        val result = when (status.ordinal) {
            0 -> null
            1 -> FlowResult(args.clientSecret, 1)
            2 -> null
            3 -> FlowResult(args.clientSecret, 3, null, false)
            else -> throw NoWhenBranchMatchedException()
        }
        // Statuses without a result return early, so the sheet stays open and the activity keeps
        // running.
        if (result == null) return
        sheet.hide()
        // -1 is Activity.RESULT_OK, and the result travels as bundle extras on a fresh Intent.
        activity.setResult(-1, Intent().putExtras(result.toBundle()))
        activity.finish()
    }
}
