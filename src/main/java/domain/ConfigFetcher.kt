package domain

import repository.RiderApi

/** The app configuration the backend sends: for now the update rule. */
data class AppConfig(val updateConfig: UpdateConfig = UpdateConfig())

/** The lowest app version still allowed to run, and where to get a newer one. */
data class UpdateConfig(val minVersionCode: Long = 0, val updateUrl: String = "")

/**
 * Fetches the app configuration.
 */
class ConfigFetcher(private val api: RiderApi) {
    suspend fun fetch(): AppConfig = api.config()
}
