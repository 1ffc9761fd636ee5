package app.json;

import jsonio.JsonAdapter;
import jsonio.JsonWriter;

import buffers.Buffer;
import buffers.ByteString;

import converters.Converter;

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
    public final Object convert(Object value) {
        Buffer buffer = new Buffer();
        // The writer targets an in-memory buffer, so the whole document exists before the body is
        // built.
        JsonWriter writer = new JsonWriter(buffer);
        serializer.toJson(writer, value);
        // Reads every byte the serializer wrote, draining the buffer into one byte string.
        ByteString content = buffer.readByteString(buffer.size);
        // The body carries the JSON media type, which declares UTF-8.
        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
