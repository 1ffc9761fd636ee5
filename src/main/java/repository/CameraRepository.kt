package repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import prefs.PreferenceStorage

/**
 * The app's session status: the access token once the rider has signed in, else empty. Given the
 * preference storage, it follows the token stored there.
 */
class CameraRepository(storage: PreferenceStorage? = null) {
    private val status = MutableStateFlow(AppStatus(""))

    init {
        if (storage != null) {
            status.value = AppStatus(storage.read(PreferenceStorage.ACCESS_TOKEN) ?: "")
            storage.listeners.add { key, value ->
                if (key == PreferenceStorage.ACCESS_TOKEN) updateToken(value as String? ?: "")
            }
        }
    }

    fun observeStatus(): StateFlow<AppStatus> = status.asStateFlow()

    fun updateToken(token: String) {
        status.value = AppStatus(token)
    }
}

data class AppStatus(private val token: String) {
    fun token(): String = token

    /** Whether a rider is signed in. */
    fun isActive(): Boolean = token.isNotEmpty()
}
