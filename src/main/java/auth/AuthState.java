package auth;

import prefs.PreferenceStorage;

import session.SessionState;

/**
 * Whether the rider is signed in, read from the stored preferences.
 */
public final class AuthState implements SessionState {
    public final PreferenceStorage storage;

    public AuthState(PreferenceStorage storage) {
        this.storage = storage;
    }
}
