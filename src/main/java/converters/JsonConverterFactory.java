/*
 * Plugs into Retrofit as a converter factory that turns response bodies into objects and objects
 * into request bodies, using adapters from the decoder. Both directions get their adapter from
 * adapterFor, so kind sets lenient or strict handling for reads and writes alike. Reads parse
 * straight from the body's stream. Writes serialize into memory and then wrap the bytes as a JSON
 * body.
 */
package converters;

import codec.ArgumentDecoder;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters that read and write request and response bodies as JSON with the app's
 * decoder. Kind 1 is lenient: it accepts JSON that strict parsing refuses.
 */
public final class JsonConverterFactory extends Converter.Factory {
    /**
     * Every request body this factory creates carries this JSON media type with UTF-8.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    public final int kind;
    public final ArgumentDecoder decoder;

    public JsonConverterFactory(int kind, ArgumentDecoder decoder) {
        this.kind = kind;
        this.decoder = decoder;
    }

    private JsonAdapter<Object> adapterFor(Type type) {
        JsonAdapter<Object> adapter = decoder.adapter(type);
        // Any kind other than 1, such as 0, returns the decoder's adapter unchanged.
        return kind == 1 ? adapter.lenient() : adapter;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final JsonAdapter<Object> adapter = adapterFor(type);
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return adapter.fromJson(body.source());
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        final JsonAdapter<Object> adapter = adapterFor(type);
        return (Converter<Object, RequestBody>) value -> {
            // Writing into an okio Buffer first yields a complete byte string; if toJson throws,
            // no request body is created.
            Buffer buffer = new Buffer();
            adapter.toJson(buffer, value);
            return RequestBody.create(buffer.readByteString(), JSON);
        };
    }
}
