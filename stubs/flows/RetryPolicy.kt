// Invented name of kotlinx.coroutines' SharingStarted.WhileSubscribed as R8 left its default-argument call (mask, stop timeout): hands on to the real strategy.
package flows

import kotlinx.coroutines.flow.SharingStarted

object RetryPolicy {
    @JvmStatic
    fun of(@Suppress("UNUSED_PARAMETER") mask: Int, stopTimeoutMillis: Long): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
