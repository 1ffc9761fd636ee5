package services

/** The backend client under the name the ID verification screen uses. */
typealias ApiClient = repository.ApiClient
