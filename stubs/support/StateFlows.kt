// Invented holder of the payment SDK's state-flow helpers (stripe-ui-core 20.47.3 StateFlowsKt): hands on to
// them. The list form of combineAsStateFlow is inline there, so Java code reaches it through this holder.
package support

import com.stripe.android.uicore.utils.combineAsStateFlow
import com.stripe.android.uicore.utils.stateFlowOf
import kotlinx.coroutines.flow.StateFlow

object StateFlows {
    /** A state flow that always holds [value]. */
    @JvmStatic
    fun <T> stateOf(value: T): StateFlow<T> = stateFlowOf(value)

    /** The flows' current values, as one list, handed to [transform] whenever one of them changes. */
    @JvmStatic
    fun <R> combine(flows: List<StateFlow<Any?>>, transform: (List<Any?>) -> R): StateFlow<R> =
        combineAsStateFlow(flows, transform)
}
