/*
 * Bundles the ride history endpoints with the preference storage, session state and error helper
 * its loads use, together with the IO dispatcher those loads run on.
 */
package history;

import common.RepositoryHelper;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import prefs.PreferenceStorage;
import session.SessionState;

/**
 * The rider's ride history.
 */
public final class HistoryRepository {
    public final HistoryApi api;
    public final PreferenceStorage storage;
    public final SessionState sessionState;
    public final RepositoryHelper helper;
    /** Where the history's loads run. */
    public final CoroutineDispatcher loadContext = Dispatchers.getIO();

    /**
     * Stores each argument as given; the fields are final, so none of them changes after
     * construction.
     */
    public HistoryRepository(HistoryApi api, PreferenceStorage storage, SessionState sessionState, RepositoryHelper helper) {
        this.api = api;
        this.storage = storage;
        this.sessionState = sessionState;
        this.helper = helper;
    }
}
