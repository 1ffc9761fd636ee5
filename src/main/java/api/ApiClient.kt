package api

/** The screens' name for the client of the backend's app-wide content. */
typealias ApiClient = repository.ApiClient
