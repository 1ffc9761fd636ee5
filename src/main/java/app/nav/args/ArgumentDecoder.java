package app.nav.args;

import com.squareup.moshi.JsonAdapter;

/** The graph's name for the route arguments' JSON codec (codec.ArgumentDecoder): one class's adapter at a time. */
public final class ArgumentDecoder {
    private final codec.ArgumentDecoder decoder;

    public ArgumentDecoder(DecoderConfig config) {
        this.decoder = new codec.ArgumentDecoder(config.config.add(json.JsonAdapters.INSTANCE));
    }

    public <T> ClassCodec<T> forClass(Class<T> type) {
        return new ClassCodec<>(decoder.adapter(type));
    }

    /** Writes and reads one class's arguments as JSON. */
    public static final class ClassCodec<T> {
        private final JsonAdapter<T> adapter;

        ClassCodec(JsonAdapter<T> adapter) {
            this.adapter = adapter;
        }

        public String encode(T value) {
            return adapter.toJson(value);
        }

        public T decode(String json) throws java.io.IOException {
            return adapter.fromJson(json);
        }
    }
}
