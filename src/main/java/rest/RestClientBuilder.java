package rest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Collects the converters, base URL and client of a RestClient. The setting "backend.url" (a
 * system property, else the BACKEND_URL environment variable) replaces the scheme, host and port
 * of every base URL, keeping its path, so that the app can talk to another server.
 */
public final class RestClientBuilder {
    public static final String BACKEND_SETTING = "backend.url";

    public OkHttpClient client;
    private final List<Converter.Factory> converters = new ArrayList<>();
    private HttpUrl baseUrl;

    public RestClientBuilder addConverter(Converter.Factory factory) {
        converters.add(factory);
        return this;
    }

    public RestClientBuilder baseUrl(String url) {
        HttpUrl given = HttpUrl.get(url);
        String backend = System.getProperty(BACKEND_SETTING, System.getenv("BACKEND_URL"));
        if (backend != null && !backend.isEmpty()) {
            HttpUrl server = HttpUrl.get(backend);
            given = given.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        }
        this.baseUrl = given;
        return this;
    }

    public RestClient build() {
        if (client == null) {
            throw new IllegalStateException("client == null");
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
        for (Converter.Factory factory : converters) {
            builder.addConverterFactory(factory);
        }
        return new RestClient(builder.build());
    }
}
