// Invented names of kotlinx.coroutines' StateFlow, stateIn and SharingStarted.WhileSubscribed, as the view models
// call them: each hands on to the real library.
package ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

typealias MutableFlowState<T> = StateFlow<T>

fun <T> flowState(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
    flow.stateIn(scope, started, initialValue)

object RetryPolicy {
    /** The mask tells which arguments the caller left at their defaults: 2, the replay expiration. */
    @JvmStatic
    fun create(@Suppress("UNUSED_PARAMETER") mask: Int, stopTimeoutMillis: Long): SharingStarted =
        SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
