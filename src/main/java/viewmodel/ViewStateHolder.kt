package viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The promo code screen's name for a screen's state (see [ViewStateFlow]); [initializer] runs while it is collected. */
class ViewStateHolder<S : ViewStateHolder.ViewState>(
    scope: CoroutineScope,
    initialValue: S,
    initializer: (CoroutineContext) -> Unit,
) : ViewStateFlow<S>(scope, initialValue, initializer) {
    /** Marks a screen's state type. */
    interface ViewState
}
