package app.location

/** The rider's location as the home screen shows it: [state] is its last state, null before any. */
class LocationUiState(private val current: Any?) {
    fun state(): Any? = current
}
