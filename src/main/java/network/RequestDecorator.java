package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import prefs.PreferenceStorage;

/**
 * Adds the signed-in rider's access token, read from the stored preferences at each call, to every
 * request as a bearer Authorization header. While signed out the request goes on unchanged.
 */
public final class RequestDecorator implements Interceptor {
    public final PreferenceStorage storage;

    public RequestDecorator(PreferenceStorage storage) {
        this.storage = storage;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = storage.read(PreferenceStorage.ACCESS_TOKEN);
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
