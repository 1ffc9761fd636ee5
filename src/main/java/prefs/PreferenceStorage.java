package prefs;

import androidx.datastore.core.DataStore;

/**
 * The app's stored preferences; dataStore is set once, after construction.
 */
public final class PreferenceStorage {
    public DataStore dataStore;
}
