package session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import prefs.PreferenceStorage
import profile.ProfileApi
import tormevan.rider.data.user.User

/**
 * The rider's session: the access and refresh token in the preference storage (which the REST
 * clients and CameraRepository read), and the signed-in rider as the backend last gave it.
 */
class SessionStore(private val profileApi: ProfileApi, private val storage: PreferenceStorage) : sync.SessionManager {
    private val user = MutableStateFlow<User?>(null)

    /** The signed-in rider, null until read. */
    fun profile(): StateFlow<User?> = user.asStateFlow()

    val isSignedIn: Boolean get() = !storage.read(PreferenceStorage.ACCESS_TOKEN).isNullOrEmpty()

    fun accessToken(): String? = storage.read(PreferenceStorage.ACCESS_TOKEN)

    fun refreshToken(): String? = storage.read(PreferenceStorage.REFRESH_TOKEN)

    /** Starts the session with the tokens the backend gave at login. */
    fun start(accessToken: String, refreshToken: String?, rider: User? = null) {
        storage.write(PreferenceStorage.REFRESH_TOKEN, refreshToken)
        storage.write(PreferenceStorage.ACCESS_TOKEN, accessToken)
        if (rider != null) user.value = rider
    }

    /** Reads the rider from the backend. */
    suspend fun getProfile(): User = refreshProfile()

    /** Reads the rider from the backend again. */
    suspend fun refreshProfile(): User = profileApi.getProfile().also { user.value = it }

    /** Ends the session: the tokens are removed, so the app is signed out. */
    fun clear() {
        storage.write(PreferenceStorage.ACCESS_TOKEN, null)
        storage.write(PreferenceStorage.REFRESH_TOKEN, null)
        user.value = null
    }

    /** A refused session (HTTP 401) signs the rider out on this device. */
    override suspend fun signOut() = clear()
}
