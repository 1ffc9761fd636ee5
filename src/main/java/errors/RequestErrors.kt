package errors

import tormevan.core.data.ErrorResponse

/** A request the server refused with a readable body ([errorResponse]); [errorMessage] is its message. */
class ApiException(@JvmField val errorResponse: ErrorResponse) : Exception(errorResponse.message) {
    @JvmField val errorMessage: String? = errorResponse.message
}

/** The session was refused (HTTP 401). */
class UnauthorizedException : Exception()

/** The server could not be reached (no connection, unknown host, timeout). */
class NetworkException : Exception()

/** The device has no connection. */
class NoInternetException : Exception()
