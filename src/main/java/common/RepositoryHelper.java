package common;

import codec.ArgumentDecoder;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * What every repository shares: the app's JSON decoder, to read error bodies.
 */
public final class RepositoryHelper {
    public final ArgumentDecoder decoder;

    public RepositoryHelper(ArgumentDecoder decoder) {
        this.decoder = decoder;
    }

    /**
     * The message of a refused request: the "error" field of its JSON body ({"error": "..."}),
     * else the HTTP status message.
     */
    public String errorMessage(HttpException e) {
        Response<?> response = e.response();
        ResponseBody body = response == null ? null : response.errorBody();
        if (body != null) {
            try {
                Object parsed = decoder.adapter(Object.class).fromJson(body.string());
                if (parsed instanceof Map && ((Map<?, ?>) parsed).get("error") instanceof String) {
                    return (String) ((Map<?, ?>) parsed).get("error");
                }
            } catch (IOException | RuntimeException ignored) {
                // Not JSON: the status message stands for it.
            }
        }
        return e.message();
    }
}
