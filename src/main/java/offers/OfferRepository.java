/*
 * Only bundles the offer API, the repository helper and the argument decoder as public fields for
 * its callers; it adds no calls of its own.
 */
package offers;

import codec.ArgumentDecoder;
import common.RepositoryHelper;

/**
 * The offers shown to the rider.
 */
public final class OfferRepository {
    public final OfferApi api;
    public final RepositoryHelper helper;
    public final ArgumentDecoder decoder;

    public OfferRepository(OfferApi api, RepositoryHelper helper, ArgumentDecoder decoder) {
        this.api = api;
        this.helper = helper;
        this.decoder = decoder;
    }
}
