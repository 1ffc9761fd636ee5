package app.payment2

/** A held value ([Payload]): first given (Ready), given again (Updated), or none (Empty). */
sealed interface PayloadState {
    data class Ready(val payload: Payload) : PayloadState
    data class Updated(val payload: Payload) : PayloadState
    object Empty : PayloadState
}

/** The value a [PayloadState] holds. */
interface Payload

/** The factory that builds a screen's ViewModel. */
typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
