/*
 * A Moshi adapter that converts enum constants to and from JSON strings using two parallel arrays.
 * The constructor builds names so that names[i] is the JSON name of constants[i]. It also builds a
 * JsonReader.Options over those names. fromJson uses the options to turn a matched string straight
 * into an array index. toJson writes the name stored at the constant's ordinal.
 */
package adapters;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes an enum by its JSON name (its @Json name, else its constant name). An unknown
 * name gives the fallback constant when useFallback is set, and fails otherwise.
 */
public final class EnumFallbackAdapter<T extends Enum<T>> extends JsonAdapter<T> {
    public final Class<T> enumType;
    public final T fallback;
    public final boolean useFallback;
    private final String[] names;
    private final T[] constants;
    private final JsonReader.Options options;

    public EnumFallbackAdapter(Class<T> enumType, T fallback, boolean useFallback) {
        this.enumType = enumType;
        this.fallback = fallback;
        this.useFallback = useFallback;
        // getEnumConstants returns the constants in ordinal order, so index i here is also the
        // ordinal that toJson uses to look up names.
        this.constants = enumType.getEnumConstants();
        this.names = new String[constants.length];
        try {
            for (int i = 0; i < constants.length; i++) {
                String name = constants[i].name();
                // Each enum constant is a public static field named after the constant, so its
                // @Json annotation gives the JSON name. For example, a constant FOO annotated
                // @Json(name = "foo") is stored as "foo".
                Json json = enumType.getField(name).getAnnotation(Json.class);
                names[i] = json != null ? json.name() : name;
            }
        } catch (NoSuchFieldException e) {
            throw new AssertionError("Missing field in " + enumType.getName(), e);
        }
        this.options = JsonReader.Options.of(names);
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // selectString consumes the string and returns its index in names when it matches. It
        // returns -1 and leaves the value unread when the string is unknown or the token is not a
        // string.
        int index = reader.selectString(options);
        if (index != -1) {
            return constants[index];
        }
        // The path is taken before anything is consumed, so the error message points at this
        // value.
        String path = reader.getPath();
        if (!useFallback) {
            throw new JsonDataException("Expected one of " + java.util.Arrays.asList(names) + " but was " + reader.nextString() + " at path " + path);
        }
        // Only an unknown string falls back; a number, object or other token in the enum's place
        // still fails.
        if (reader.peek() != JsonReader.Token.STRING) {
            throw new JsonDataException("Expected a string but was " + reader.peek() + " at path " + path);
        }
        // Skipping consumes the unknown string so the reader can move on to the next token.
        reader.skipValue();
        return fallback;
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The ordinal indexes the names array built in the constructor, so this writes the @Json
        // name when one is set.
        writer.value(names[value.ordinal()]);
    }

    @Override
    public String toString() {
        return "EnumFallbackAdapter(" + enumType.getName() + ")";
    }
}
