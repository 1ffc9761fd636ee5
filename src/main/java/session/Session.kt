package session

/** The rider's session under the name the logout screen uses. */
typealias Session = SessionStore
