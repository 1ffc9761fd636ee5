/*
 * Gathers the client factory, preference storage and decoder the REST clients are built with, and
 * one HTTP client the factory makes.
 */
package http;

import codec.ArgumentDecoder;

import network.ClientFactory;

import okhttp3.OkHttpClient;

import prefs.PreferenceStorage;

/**
 * The HTTP client and decoder the REST clients are built with.
 */
public final class HttpSetup {
    public final ClientFactory clientFactory;
    public final PreferenceStorage storage;
    public final ArgumentDecoder decoder;
    public final OkHttpClient client;

    public HttpSetup(ClientFactory clientFactory, PreferenceStorage storage, ArgumentDecoder decoder) {
        this.clientFactory = clientFactory;
        this.storage = storage;
        this.decoder = decoder;
        // Created once, in the constructor, so everything reading client shares that one instance.
        this.client = clientFactory.create();
    }
}
