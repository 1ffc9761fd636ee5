package fleet;

import android.content.Context;
import codec.ArgumentDecoder;
import navigation.AppNavigator;
import prefs.PreferenceStorage;

/**
 * The fleets the rider joins.
 */
public final class FleetJoinRepository {
    public final Context context;
    public final FleetJoinApi api;
    public final PreferenceStorage storage;
    public final ArgumentDecoder decoder;
    public final AppNavigator navigator;

    public FleetJoinRepository(Context context, FleetJoinApi api, PreferenceStorage storage, ArgumentDecoder decoder, AppNavigator navigator) {
        this.context = context;
        this.api = api;
        this.storage = storage;
        this.decoder = decoder;
        this.navigator = navigator;
    }
}
