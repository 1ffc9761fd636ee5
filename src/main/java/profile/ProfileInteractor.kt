package profile

/** Reads the rider's profile again: the session's own store. */
typealias ProfileInteractor = session.SessionStore
