package app.map.rental

/** The home map's current mode, e.g. "RIDE" while a rental runs. */
data class ModeState(val mode: String)
