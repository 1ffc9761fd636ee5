/*
 * Final flow state, carrying the payment flow's unvalidated result.
 */
package app.flow

import com.stripe.android.payments.PaymentFlowResult.Unvalidated as FinalResult

internal data class Complete(
    val result: FinalResult,
) : FlowState()
