package sync

/** Ends the rider's session on this device (the stored session that a refused request shows to be void). */
interface SessionManager {
    suspend fun signOut()
}
