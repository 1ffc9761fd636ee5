package app.location.data

/** A place found for the rider: its id, name and details. */
data class LocationResult(val id: Int, val name: String, val details: String?)
