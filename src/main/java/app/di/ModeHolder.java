package app.di;

import store.LocalStore;

/** What holds the app's local store for a screen's mode (the address element's view model factory reads it). */
public interface ModeHolder {
    LocalStore getStore();
}
