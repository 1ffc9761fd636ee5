// Invented holder of kotlinx.coroutines' sharing start strategies: hands on to the real library.
package flows

import kotlinx.coroutines.flow.SharingStarted

object SharingStrategies {
    fun whileSubscribed(stopTimeoutMillis: Long): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
