package cm

import tormevan.rider.data.app.Language

/** When the backend can't be read: the languages read before, or the failure when there are none. */
class CacheLanguagesBlock(private val dataSource: LanguageDataSource) : suspend (Throwable) -> List<Language> {
    override suspend fun invoke(error: Throwable): List<Language> = dataSource.cached ?: throw error
}
