package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import okio.BufferedSource;
import okio.ByteString;

import com.squareup.moshi.JsonDataException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * Parses JSON response bodies into model objects.
 */
public final class JsonResponseBodyConverter implements Converter {

    /**
     * UTF-8 byte order mark, skipped when a response starts with it.
     */
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
    /**
     * JSON adapter used to parse decoded response streams.
     */
    public final JsonAdapter adapter;

    /**
     * Creates a response converter backed by the given adapter.
     *
     * @param adapter adapter for the target type
     */
    public JsonResponseBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object o) throws IOException {
        ResponseBody value = (ResponseBody) o;
        BufferedSource source = value.source();
        Object result;
        try {
            ByteString bom = UTF8_BOM;
            // Skips a leading byte order mark so the reader starts at the first JSON token.
            if (source.rangeEquals(0L, bom)) {
                source.skip(bom.size());
            }

            JsonReader reader = JsonReader.of(source);
            // After one value is read, any remaining content other than end of document is
            // rejected below.
            result = adapter.fromJson(reader);
            // Anything but the end of the document is left-over content
            if (reader.peek() != JsonReader.Token.END_DOCUMENT)
                throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            // The body is closed on every path, including parse failures and trailing-content
            // errors.
            value.close();
        }
        return result;
    }
}
