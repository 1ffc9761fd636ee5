// Invented holders of kotlinx.coroutines' stateIn and SharingStarted.WhileSubscribed: each hands on to the real library.
package ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

object FlowOps {
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)
}

object SharingStarts {
    /** The mask tells which arguments the caller left at their defaults: 2, the replay expiration. */
    fun whileSubscribed(@Suppress("UNUSED_PARAMETER") mask: Int, stopTimeoutMillis: Long): SharingStarted =
        SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
