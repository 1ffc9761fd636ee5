package cm

import profile.ProfileApi
import tormevan.rider.data.app.Language

/** The languages the backend offers, the last list read kept for the screen's next visit. */
class LanguageDataSource(private val api: ProfileApi) {
    @Volatile var cached: List<Language>? = null

    suspend fun fetch(): List<Language> = api.languages().also { cached = it }
}
