package cm

import tormevan.rider.data.app.Language

/** Reads the offered languages from the backend. */
class FetchLanguagesBlock(private val dataSource: LanguageDataSource) : suspend () -> List<Language> {
    override suspend fun invoke(): List<Language> = dataSource.fetch()
}
