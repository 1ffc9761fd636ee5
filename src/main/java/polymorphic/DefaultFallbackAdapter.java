package polymorphic;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * The fallback of a SubtypeAdapterFactory: an object with an unknown label is skipped and read as
 * the fixed fallback value. The fallback value itself can't be written.
 */
public final class DefaultFallbackAdapter extends JsonAdapter<Object> {
    public final SubtypeAdapterFactory factory;
    public final Object fallback;

    public DefaultFallbackAdapter(SubtypeAdapterFactory factory, Object fallback) {
        this.factory = factory;
        this.fallback = fallback;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.skipValue();
        return fallback;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        throw new IllegalArgumentException("Expected one of " + factory.subtypes + " but found " + value + ", a " + value.getClass() + ". Register this subtype.");
    }
}
