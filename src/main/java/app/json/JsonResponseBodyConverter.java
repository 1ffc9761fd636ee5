package app.json;

import jsonio.JsonAdapter;
import jsonio.JsonReader;

import buffers.BufferedSource;
import buffers.ByteString;

import errors.IllegalStateError;

import converters.Converter;

import okhttp3.ResponseBody;

import bytes.ByteStrings;

/**
 * Parses JSON response bodies into model objects.
 */
public final class JsonResponseBodyConverter implements Converter {

    /**
     * UTF-8 byte order mark, skipped when a response starts with it.
     */
    public static final ByteString UTF8_BOM = ByteStrings.decodeHex("EFBBBF");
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
    public final Object convert(Object o) {
        ResponseBody value = (ResponseBody) o;
        BufferedSource source = value.source();
        Object result;
        try {
            ByteString bom = UTF8_BOM;
            // Skips a leading byte order mark so the reader starts at the first JSON token.
            if (source.rangeEquals(0L, bom)) {
                source.skip(bom.data.length);
            }

            JsonReader reader = new JsonReader(source);
            // After one value is read, any remaining content other than end of document is
            // rejected below.
            result = adapter.fromJson(reader);
            // 10 is the reader's end-of-document token
            if (reader.peek() != 10)
                throw new IllegalStateError("JSON document was not fully consumed.");
        } finally {
            // The body is closed on every path, including parse failures and trailing-content
            // errors.
            value.close();
        }
        return result;
    }
}
