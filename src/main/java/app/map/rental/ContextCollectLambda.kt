/*
 * Collects the view model's location flow with a map event handler built from the location state
 * and context. Handling of an earlier value is cancelled when a newer one arrives.
 */
package app.map.rental

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ContextCollectLambda(
    private val repository: LocationState,
    private val viewModel: RentViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val handler = MapEventHandler(repository, context)
        viewModel.locationFlow.collectLatest(handler)
    }
}
