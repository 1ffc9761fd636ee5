package viewstate

import kotlinx.coroutines.CoroutineScope

/** The subscription screens' name for a screen's state store (see [mvi.StateStore]). */
class ViewStateStore<S : ViewStateStore.ViewState>(scope: CoroutineScope, initialState: S) :
    mvi.StateStore<S>(scope, initialState) {
    interface ViewState : mvi.StateStore.State

    /** The code scanner's name for [ViewState]. */
    interface State : ViewState
}
