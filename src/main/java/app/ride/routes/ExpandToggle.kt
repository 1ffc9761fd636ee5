package app.ride.routes

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The navigation results a screen waits for: each value that another screen hands back under a
 * key (an enum constant: its name) to the saved state of this screen's back-stack entry goes to
 * the handler once, and is then cleared (set to null: removing the key would drop the flow being
 * collected, and a later value would reach no one). The source is that entry, its SavedStateHandle, or a flow
 * of either (null while the entry is not on the back stack). The four names are the ones the
 * collectors use.
 */
object ExpandToggle {
    @JvmStatic fun collect(source: Any?, key: Any, scope: CoroutineScope, handler: Any): Job = observeResult(source, key, scope, handler)

    @JvmStatic fun collectResults(source: Any?, key: Any, scope: CoroutineScope, handler: Any): Job = observeResult(source, key, scope, handler)

    @JvmStatic fun collectResult(source: Any?, key: Any, scope: CoroutineScope, handler: Any): Job = observeResult(source, key, scope, handler)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun observeResult(source: Any?, key: Any, scope: CoroutineScope, handler: Any): Job {
        val name = (key as? Enum<*>)?.name ?: key.toString()
        val handle = handler as suspend (Any?) -> Any?
        val handles: Flow<Any?> = source as? Flow<Any?> ?: flowOf(source)
        return scope.launch {
            handles.collectLatest { owner ->
                val state = when (owner) {
                    is SavedStateHandle -> owner
                    is NavBackStackEntry -> owner.savedStateHandle
                    else -> return@collectLatest
                }
                state.getStateFlow<Any?>(name, null).filterNotNull().collect { value ->
                    state[name] = null
                    handle(value)
                }
            }
        }
    }
}
