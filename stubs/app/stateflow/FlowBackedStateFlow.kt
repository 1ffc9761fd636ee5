// Stand-in for the payment provider's SDK (not served here): a StateFlow whose value is worked out on demand and whose updates come from a flow.
package app.stateflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class FlowBackedStateFlow<T>(
    private val flow: Flow<T>,
    private val produceValue: () -> T,
) : StateFlow<T> {
    override val value: T
        get() = produceValue()

    override val replayCache: List<T>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        flow.distinctUntilChanged().collect(collector)
        // A StateFlow never completes: wait for cancellation once the source flow has ended.
        kotlinx.coroutines.awaitCancellation()
    }
}
