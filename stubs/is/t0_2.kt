// Stand-in for an obfuscated holder of the IO coroutine dispatcher (called member only).
package `is`

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object t0_2 {
    val b: CoroutineDispatcher get() = Dispatchers.IO
}
