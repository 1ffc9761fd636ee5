package zones

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's preferences as the zone download sees them: the rider's fleet and language, which a
 * download is made for, and the timestamp, language and fleet of the zones stored last.
 */
class ZonesStateStore(private val dataStore: DataStore<Preferences>) {
    /** The fleet and language that zones are to be fetched for now (fleet 0 and the device's language when unset). */
    fun locationFlow(): Flow<ZonesFetcherArgs> = dataStore.data.map {
        ZonesFetcherArgs(it[FLEET_ID] ?: 0, it[LANGUAGE] ?: Locale.getDefault().language)
    }

    suspend fun saveZonesState(timestamp: Long, appLanguageCode: String, userFleetId: Int) {
        dataStore.edit {
            it[ZONES_TIMESTAMP] = timestamp
            it[ZONES_LANGUAGE] = appLanguageCode
            it[ZONES_FLEET_ID] = userFleetId
        }
    }

    companion object {
        val FLEET_ID = intPreferencesKey("fleet_id")
        val LANGUAGE = stringPreferencesKey("app_language")
        val ZONES_TIMESTAMP = longPreferencesKey("zones_timestamp")
        val ZONES_LANGUAGE = stringPreferencesKey("zones_language")
        val ZONES_FLEET_ID = intPreferencesKey("zones_fleet_id")
    }
}
