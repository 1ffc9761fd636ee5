package tormevan.app.data.user

/** A refused fleet code; details is the backend's message, shown at the code field. */
data class JoinPrivateFleetResponseError(val details: String?)
