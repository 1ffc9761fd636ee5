// Invented holder name of kotlinx.coroutines flow operators: firstValue hands on to Flow.first(), shareAsState to Flow.stateIn.
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

object FlowOperators {
    @JvmStatic
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    @JvmStatic
    fun <T> shareAsState(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initial: T): StateFlow<T> =
        flow.stateIn(scope, started, initial)
}
