package user

import profile.ProfileApi
import session.SessionStore

/** Deletes the rider's account; the session ends with it. */
class DeleteService(private val api: ProfileApi, private val session: SessionStore) {
    suspend fun deleteAccount() {
        api.deleteAccount()
        session.clear()
    }
}
