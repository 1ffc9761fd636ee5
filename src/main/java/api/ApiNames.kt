// The tormevan screens name the app's content reader and settings store in package api: the same
// classes as repository.ApiClient and repository.SessionStore.
package api

typealias ApiClient = repository.ApiClient

typealias SessionStore = repository.SessionStore
