package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app's classes run their work on.
 */
open class DispatcherProvider {
    open val io: CoroutineDispatcher get() = Dispatchers.IO
    open val main: CoroutineDispatcher get() = Dispatchers.Main
    open val default: CoroutineDispatcher get() = Dispatchers.Default
}
