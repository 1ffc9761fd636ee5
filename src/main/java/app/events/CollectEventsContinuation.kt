/*
 * Collects the store's updates flow with a branch-0 EventCollector, which records each emitted
 * block as the store's latest.
 */
package app.events

import kotlinx.coroutines.CoroutineScope

class CollectEventsContinuation(
    private val viewModel: CaptureLocationStore
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val flow = vm.updates
        flow.collect(EventCollector(0, vm))
    }
}
