package state

import kotlinx.coroutines.CoroutineScope

/** The web payment screen's name for a screen's state store (see [mvi.StateStore]). */
class StateStore<S : StateStore.State>(scope: CoroutineScope, initialState: S) : mvi.StateStore<S>(scope, initialState) {
    interface State : mvi.StateStore.State
}
