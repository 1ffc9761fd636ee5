package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serializes request objects into JSON
 * {@link okhttp3.RequestBody} instances.
 */
public final class JsonRequestBodyConverter implements Converter {
    /**
     * Media type matching {@literal application/json} payload format.
     */
    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.get("application/json; charset=UTF-8");
    /**
     * Serializer used to convert request objects into JSON documents.
     */
    public final JsonAdapter serializer;

    /**
     * Creates a converter for request body serialization.
     *
     * @param serializer JSON serializer
     */
    public JsonRequestBodyConverter(JsonAdapter serializer) {
        this.serializer = serializer;
    }

    @Override
    public final Object convert(Object value) throws java.io.IOException {
        Buffer buffer = new Buffer();
        // The writer targets an in-memory buffer, so the whole document exists before the body is
        // built.
        JsonWriter writer = JsonWriter.of(buffer);
        serializer.toJson(writer, value);
        // Reads every byte the serializer wrote, draining the buffer into one byte string.
        ByteString content = buffer.readByteString(buffer.size());
        // The body carries the JSON media type, which declares UTF-8.
        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
