package cm

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import dm.LanguageRepository

/** Keeps the language the rider chose, once the backend took it. */
class UserRemoteSource(private val store: DataStore<Preferences>) {
    /** Stores [languageCode] as the app's language ([region] is not kept); true once stored. */
    suspend fun updateLanguage(languageCode: String, region: String?): Boolean {
        store.edit { it[LanguageRepository.LANGUAGE] = languageCode }
        return true
    }
}
