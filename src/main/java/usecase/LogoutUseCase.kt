package usecase

import kotlinx.coroutines.CancellationException
import profile.ProfileApi
import session.SessionStore

/**
 * Logs the rider out: the backend ends the session that the refresh token names, and the stored
 * tokens are removed, even when the backend can't be reached.
 */
class LogoutUseCase(private val api: ProfileApi, private val session: SessionStore) {
    suspend operator fun invoke() {
        val refreshToken = session.refreshToken()
        try {
            if (!refreshToken.isNullOrEmpty()) api.logout(refreshToken)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            android.util.Log.w("LogoutUseCase", "the backend did not end the session", e)
        } finally {
            session.clear()
        }
    }
}
