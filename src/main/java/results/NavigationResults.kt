package results

import androidx.lifecycle.SavedStateHandle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** Hands the results that screens above leave in a back-stack entry's saved state to their handlers. */
object NavigationResults {
    /**
     * In [scope], each value set under [key] in [handle] goes to [handler] (a suspending block of the
     * value); a handler that answers true has used it up, and the value is cleared (set to null, so that the
     * flow collected goes on and a later value reaches the handler too).
     */
    @JvmStatic
    fun collectResult(handle: SavedStateHandle, key: NavigationResultKey, scope: CoroutineScope, handler: Function2<Any?, Any?, Any?>) {
        scope.launch {
            handle.getStateFlow<Any?>(key.name, null).filterNotNull().collect { value ->
                val used = suspendCoroutineUninterceptedOrReturn<Any?> { handler.invoke(value, it) }
                if (used == true) handle[key.name] = null
            }
        }
    }
}
