package prefs;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The app's stored preferences; dataStore is set once, after construction.
 */
public final class PreferenceStorage {
    /** The signed-in rider's access token; absent while signed out. */
    public static final Preferences.Key<String> ACCESS_TOKEN = PreferencesKeys.stringKey("access_token");
    /** The token that renews the access token; absent while signed out. */
    public static final Preferences.Key<String> REFRESH_TOKEN = PreferencesKeys.stringKey("refresh_token");
    /** The language the rider chose for the app's texts. */
    public static final Preferences.Key<String> LANGUAGE = PreferencesKeys.stringKey("language");

    public DataStore dataStore;

    /** Told of each value written or removed (null), with its key. */
    public final List<Function2<Preferences.Key<?>, Object, Unit>> listeners = new CopyOnWriteArrayList<>();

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

    /** Stores value under key (null removes it); blocks the calling thread until it is written. */
    public <T> void write(Preferences.Key<T> key, T value) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    PreferencesKt.edit(dataStore, (preferences, inner) -> {
                        MutablePreferences mutable = (MutablePreferences) preferences;
                        if (value == null) {
                            mutable.remove(key);
                        } else {
                            mutable.set(key, value);
                        }
                        return Unit.INSTANCE;
                    }, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        for (Function2<Preferences.Key<?>, Object, Unit> listener : listeners) {
            listener.invoke(key, value);
        }
    }
}
