// Obfuscated holder of kotlinx.coroutines' SharingStarted: a_2.a is WhileSubscribed as R8 left its default-argument call (stop timeout, mask).
package ls

import kotlinx.coroutines.flow.SharingStarted

object y1_2 {
    object a_2 {
        @JvmStatic
        fun a(stopTimeoutMillis: Long, @Suppress("UNUSED_PARAMETER") mask: Int): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
    }
}
