// Invented name of kotlinx.coroutines.flow.SharingStarted's factories: each member hands on to the real one.
package ls

import kotlinx.coroutines.flow.SharingStarted

object SharingStrategies {
    @JvmField
    val lazily: SharingStarted = SharingStarted.Lazily

    @JvmStatic
    fun whileSubscribed(stopTimeoutMillis: Long): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
