package api

/** The backend client under the name the screens' models use. */
typealias ApiClient = repository.ApiClient
