/*
 * Collects the view model's booking flow only while the lifecycle is at least STARTED, and passes
 * each value to an ArgsEventCollector wrapping the given callback. Collection is cancelled below
 * STARTED and starts again when the lifecycle returns.
 */
package app.map.rental

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleFlowCollector(
    private val viewModel: RentViewModel,
    private val lifecycle: Lifecycle,
    private val collector: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val requestFlow = viewModel.bookingFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        
        requestFlow.collect(ArgsEventCollector(collector, 3))
    }
}
