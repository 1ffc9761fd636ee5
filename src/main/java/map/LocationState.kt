package map

/** The home map's state as the rental tab names it: the one the taxi tab draws on too. */
typealias LocationState = app.map.LocationState
