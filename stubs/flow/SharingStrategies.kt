// Invented names of kotlinx.coroutines' sharing start strategies (StateFlowHolder.kt holds StateFlow's): each hands on to the real library.
package flow

import kotlinx.coroutines.flow.SharingStarted

object SharingStrategies {
    fun whileSubscribed(stopTimeoutMillis: Long): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
