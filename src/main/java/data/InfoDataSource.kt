package data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The customer-info data source: the container's preferences store, which SwitchingProvider's case 8 hands in. */
typealias InfoDataSource = DataStore<Preferences>

/** The stored preferences, each time they change. */
fun InfoDataSource.dataFlow(): Flow<Preferences> = data
