package dm

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Locale

/** The language the app shows its texts in: the one the rider chose (kept in the preferences), else the device's. */
class LanguageRepository(private val store: DataStore<Preferences>) {
    data class AppLanguage(val languageCode: String)

    fun fetchLanguagesAsync(): Flow<AppLanguage> =
        store.data.map { AppLanguage(it[LANGUAGE] ?: Locale.getDefault().language) }

    companion object {
        @JvmField val LANGUAGE = stringPreferencesKey("app_language")
    }
}
