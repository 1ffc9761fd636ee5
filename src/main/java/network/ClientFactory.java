package network;

import okhttp3.OkHttpClient;

import prefs.PreferenceStorage;

/**
 * Makes the HTTP client of the REST clients: the shared base client (its connection pool and
 * dispatcher) with the request decorator added.
 */
public final class ClientFactory {
    public final RequestDecorator decorator;
    public final PreferenceStorage storage;
    public final OkHttpClient client;

    public ClientFactory(RequestDecorator decorator, PreferenceStorage storage, OkHttpClient client) {
        this.decorator = decorator;
        this.storage = storage;
        this.client = client;
    }

    public OkHttpClient create() {
        return client.newBuilder().addInterceptor(decorator).build();
    }
}
