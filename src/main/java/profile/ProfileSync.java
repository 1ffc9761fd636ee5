package profile;

import cache.CacheStore;

import kotlinx.coroutines.CoroutineDispatcher;

import prefs.PreferenceStorage;

/**
 * Keeps the cached profile in step with the backend; dispatcher, preferences and cache store are
 * set after construction.
 */
public final class ProfileSync {
    public final ProfileApi api;
    public CoroutineDispatcher dispatcher;
    public PreferenceStorage preferences;
    public CacheStore cacheStore;

    public ProfileSync(ProfileApi api) {
        this.api = api;
    }
}
