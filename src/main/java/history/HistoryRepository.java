package history;

import common.RepositoryHelper;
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

    public HistoryRepository(HistoryApi api, PreferenceStorage storage, SessionState sessionState, RepositoryHelper helper) {
        this.api = api;
        this.storage = storage;
        this.sessionState = sessionState;
        this.helper = helper;
    }
}
