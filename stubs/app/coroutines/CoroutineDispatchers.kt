// Invented holder name of kotlinx.coroutines' Dispatchers: IO is the real Dispatchers.IO.
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutineDispatchers {
    val IO: CoroutineDispatcher get() = Dispatchers.IO
}
