package auth;

import prefs.PreferenceStorage;

/**
 * Whether the rider is signed in, read from the stored preferences.
 */
public final class AuthState {
    public final PreferenceStorage storage;

    public AuthState(PreferenceStorage storage) {
        this.storage = storage;
    }
}
