package viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A screen's state: a settable value whose work ([onStart], given a coroutine context) runs in
 * [scope] while someone collects it and is cancelled when the last collector leaves.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class ViewStateFlow<S> private constructor(private val backing: MutableStateFlow<S>) : MutableStateFlow<S> by backing {
    constructor(scope: CoroutineScope, initialValue: S, onStart: (CoroutineContext) -> Unit) :
        this(MutableStateFlow(initialValue)) {
        scope.launch {
            backing.subscriptionCount.map { it > 0 }.distinctUntilChanged().collectLatest { collected ->
                if (collected) coroutineScope {
                    onStart(coroutineContext)
                    awaitCancellation()
                }
            }
        }
    }

    /** A state that may show a dialog. */
    interface DialogState {
        /** A dialog shown over the screen. */
        data class Dialog(val title: String, val message: String)
    }
}
