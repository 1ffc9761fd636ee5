package codec;

import com.squareup.moshi.JsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapters and adapter factories an ArgumentDecoder is built with, in the order they were
 * added; the first that handles a type wins.
 */
public final class DecoderConfig {
    public final List<Object> factories;

    public DecoderConfig(int expectedSize) {
        this.factories = new ArrayList<>(expectedSize);
    }

    /** Adds a JsonAdapter.Factory, or an object whose @ToJson/@FromJson methods adapt types. */
    public DecoderConfig add(Object factory) {
        if (factory == null) {
            throw new IllegalArgumentException("factory == null");
        }
        factories.add(factory);
        return this;
    }

    /** Adds an adapter used for exactly this type. */
    public <T> DecoderConfig addForType(final Type type, final JsonAdapter<T> adapter) {
        if (type == null || adapter == null) {
            throw new IllegalArgumentException("type == null || adapter == null");
        }
        factories.add(new TypeFactory(type, adapter));
        return this;
    }

    private static final class TypeFactory implements JsonAdapter.Factory {
        private final Type type;
        private final JsonAdapter<?> adapter;

        TypeFactory(Type type, JsonAdapter<?> adapter) {
            this.type = type;
            this.adapter = adapter;
        }

        @Override
        public JsonAdapter<?> create(Type requested, java.util.Set<? extends java.lang.annotation.Annotation> annotations, com.squareup.moshi.Moshi moshi) {
            return annotations.isEmpty() && com.squareup.moshi.Types.equals(type, requested) ? adapter : null;
        }
    }
}
