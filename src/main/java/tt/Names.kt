package tt

/** The backend client and the rider's session under the names the profile and scan screens use. */
typealias ApiClient = repository.ApiClient

typealias SessionStore = session.SessionStore
