/*
 * Immutable bundle of seven services, assembled by ProviderFactory kind 0: configuration, network
 * client, session store, local store, analytics reporter, preferences, and the coroutine context
 * held as dispatcher. Each field is final and set once in the constructor to the reference it
 * receives.
 */
package app.wiring;

import config.Config;
import kotlin.coroutines.CoroutineContext;
import data.LocalStore;
import data.NetworkClient;
import prefs.Preferences;
import session.SessionStore;
import tracking.AnalyticsReporter;

public final class Dependencies {
    public final Config config;
    public final NetworkClient network;
    public final SessionStore session;
    public final LocalStore store;
    public final AnalyticsReporter tracker;
    public final Preferences preferences;
    public final CoroutineContext dispatcher;

    public Dependencies(Config config, NetworkClient network, SessionStore session, LocalStore store, AnalyticsReporter tracker, Preferences preferences, CoroutineContext dispatcher) {
        this.config = config;
        this.network = network;
        this.session = session;
        this.store = store;
        this.tracker = tracker;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
    }
}
