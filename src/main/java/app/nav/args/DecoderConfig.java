package app.nav.args;

/** The graph's name for the route arguments' JSON setup (codec.DecoderConfig). */
public final class DecoderConfig {
    public final codec.DecoderConfig config;

    public DecoderConfig(int expectedSize) {
        this.config = new codec.DecoderConfig(expectedSize);
    }
}
