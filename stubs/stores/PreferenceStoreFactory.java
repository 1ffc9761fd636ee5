// Stand-in name for androidx.datastore's PreferenceDataStoreFactory: create(handler, produceFile, mask) hands on to it.
package stores;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import java.io.File;
import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class PreferenceStoreFactory {
    private PreferenceStoreFactory() {
    }

    /** A preferences DataStore in produceFile, with no migrations, on the IO dispatcher. */
    public static DataStore<Preferences> create(ReplaceFileCorruptionHandler<Preferences> handler, Function0<File> produceFile, int defaultsMask) {
        return PreferenceDataStoreFactory.INSTANCE.create(handler, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), produceFile);
    }
}
