// Invented names of kotlinx.coroutines' sharing start strategies and StateFlow: each hands on to the real library.
package flow

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

typealias StateFlowHolder<T> = StateFlow<T>

object SharingStrategies {
    fun whileSubscribed(stopTimeoutMillis: Long): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
