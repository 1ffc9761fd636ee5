package prefs;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The app's stored preferences; dataStore is set once, after construction.
 */
public final class PreferenceStorage {
    /** The signed-in rider's access token; absent while signed out. */
    public static final Preferences.Key<String> ACCESS_TOKEN = PreferencesKeys.stringKey("access_token");

    public DataStore dataStore;

    /** The stored value of key, or null; blocks the calling thread until the store has read it. */
    public <T> T read(Preferences.Key<T> key) {
        try {
            Preferences preferences = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(dataStore.getData(), continuation));
            return preferences.get(key);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
