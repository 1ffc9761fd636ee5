package repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app's session status: the access token once the rider has signed in, else empty.
 */
class CameraRepository {
    private val status = MutableStateFlow(AppStatus(""))

    fun observeStatus(): StateFlow<AppStatus> = status.asStateFlow()

    fun updateToken(token: String) {
        status.value = AppStatus(token)
    }
}

data class AppStatus(private val token: String) {
    fun token(): String = token
}
