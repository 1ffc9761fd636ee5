package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's preferences store (the container's DataStore) under the name the map screens give it. */
typealias PreferenceStore = DataStore<Preferences>
