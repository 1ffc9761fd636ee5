package network

/** The HTTP statuses the server answers on purpose; an error with another one is reported as a fault. */
object HttpErrorCodes {
    @JvmField val knownCodes: List<Int> = listOf(400, 401, 403, 404, 409, 422, 429, 503)
}
