package app.error

/** A screen's error: none, or the message of the request that failed. */
sealed interface ErrorState {
    object None : ErrorState

    data class Shown(val message: String) : ErrorState
}
