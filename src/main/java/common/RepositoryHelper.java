package common;

import codec.ArgumentDecoder;

/**
 * What every repository shares: the app's JSON decoder, to read error bodies.
 */
public final class RepositoryHelper {
    public final ArgumentDecoder decoder;

    public RepositoryHelper(ArgumentDecoder decoder) {
        this.decoder = decoder;
    }
}
