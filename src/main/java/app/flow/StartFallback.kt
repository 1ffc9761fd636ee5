@file:Suppress("INVISIBLE_REFERENCE") // the payment SDK keeps its fallback arguments internal; this is its own step
package app.flow

import com.stripe.android.auth.PaymentBrowserAuthContract.Args as FallbackTask

/**
 * Flow state carrying FallbackTask arguments; visible only inside this module.
 */
internal data class StartFallback(
    val args: FallbackTask,
) : FlowState()
