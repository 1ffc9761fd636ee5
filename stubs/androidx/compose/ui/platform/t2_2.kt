// Obfuscated helper (R8-merged statics, no library holds it): i turns a time the app's repositories report (epoch milliseconds) into an Instant.
package androidx.compose.ui.platform

import java.time.Instant

object t2_2 {
    @JvmStatic
    fun i(epochMillis: Long): Instant = Instant.ofEpochMilli(epochMillis)
}
