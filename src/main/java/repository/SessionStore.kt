package repository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.app.data.app.RiderSettings
import tormevan.app.ui.RiderAppViewModel

/**
 * Holds the rider settings of this session, null until they are read from the backend.
 */
class SessionStore(private val api: RiderApi) : controllers.ScreenStateProvider {
    private val settings = MutableStateFlow<RiderSettings?>(null)

    fun settingsFlow(): StateFlow<RiderSettings?> = settings.asStateFlow()

    override fun stateFlow() = settingsFlow()

    /**
     * Reads the settings, retrying every [retryMillis] until they arrive, then ends the app
     * model's loading state.
     */
    suspend fun observeSettings(viewModel: RiderAppViewModel, retryMillis: Long = 5_000L) {
        while (settings.value == null) {
            try {
                settings.value = api.settings()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                gz.a_2.a.apply { d("SessionStore") }.c(e)
                delay(retryMillis)
            }
        }
        viewModel.forceLoading.value = false
    }
}
