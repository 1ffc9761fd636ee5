/*
 * Builds one Moshi instance from a DecoderConfig and hands out adapters and small Reader wrappers
 * over it. Config entries are added in their order, so the first that handles a type wins. The
 * Kotlin reflection factory is added last, so it handles only types no configured entry claimed.
 */
package codec;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.reflect.Type;

/**
 * The app's JSON decoder: Moshi with the configured adapters first, then Kotlin classes by
 * reflection.
 */
public final class ArgumentDecoder {
    public final Moshi moshi;

    public ArgumentDecoder(DecoderConfig config) {
        Moshi.Builder builder = new Moshi.Builder();
        // Moshi asks its factories in the order they were added, so this loop keeps the config's
        // order.
        for (Object factory : config.factories) {
            if (factory instanceof JsonAdapter.Factory) {
                builder.add((JsonAdapter.Factory) factory);
            } else {
                // Moshi's add(Object) expects an object with @ToJson/@FromJson methods and rejects
                // one without any.
                builder.add(factory);
            }
        }
        builder.addLast(new KotlinJsonAdapterFactory());
        this.moshi = builder.build();
    }

    public <T> JsonAdapter<T> adapter(Type type) {
        return moshi.adapter(type);
    }

    public <T> JsonAdapter<T> adapter(Class<T> type) {
        return moshi.adapter(type);
    }

    /** Reads (and writes) values of the given type, as the screens' arguments travel in routes. */
    public <T> Reader<T> forClass(Class<T> type) {
        return new Reader<>(moshi.adapter(type));
    }

    /**
     * Same as forClass; a Class carries no generic type arguments.
     */
    public <T> Reader<T> forType(Class<T> type) {
        return forClass(type);
    }

    public static final class Reader<T> {
        public final JsonAdapter<T> adapter;

        Reader(JsonAdapter<T> adapter) {
            this.adapter = adapter;
        }

        /**
         * Malformed JSON makes Moshi throw, and a JSON null can come back as null.
         */
        public T decode(String json) throws java.io.IOException {
            return adapter.fromJson(json);
        }

        public String encode(T value) {
            return adapter.toJson(value);
        }
    }
}
