package rest;

import retrofit2.Retrofit;

/**
 * Makes the app's REST API interfaces, all on one base URL, client and converter.
 */
public final class RestClient {
    public final Retrofit retrofit;

    public RestClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public final <T> T create(Class<T> api) {
        return retrofit.create(api);
    }
}
