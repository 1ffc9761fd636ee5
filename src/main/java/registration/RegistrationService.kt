package registration

import session.SessionStore

/** Starts the rider's session with the token that a sign-in gave. */
class RegistrationService(private val session: SessionStore) {
    fun login(token: String) = session.start(token, null)
}
