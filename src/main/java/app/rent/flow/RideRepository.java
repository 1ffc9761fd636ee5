/*
 * Holds what ride and rental code shares: the ride API, the request helper, the argument decoder,
 * the session state and the preference storage. The constructor sets each of these once, and each
 * stays readable as a public final field.
 */
package app.rent.flow;

import codec.ArgumentDecoder;

import common.RepositoryHelper;

import prefs.PreferenceStorage;

import ride.RideApi;

import session.SessionState;

/**
 * The rider's rides and rentals.
 */
public final class RideRepository {
    public final RideApi api;
    public final RepositoryHelper helper;
    public final ArgumentDecoder decoder;
    public final SessionState sessionState;
    public final PreferenceStorage storage;

    public RideRepository(RideApi api, RepositoryHelper helper, ArgumentDecoder decoder, SessionState sessionState, PreferenceStorage storage) {
        this.api = api;
        this.helper = helper;
        this.decoder = decoder;
        this.sessionState = sessionState;
        this.storage = storage;
    }
}
