/*
 * Holds the purchase API, the fleet join repository, the repository helper and the argument
 * decoder it is constructed with; it declares no methods of its own.
 */
package purchase;

import codec.ArgumentDecoder;
import common.RepositoryHelper;
import fleet.FleetJoinRepository;

/**
 * The rider's purchases.
 */
public final class PurchaseRepository {
    public final PurchaseApi api;
    public final FleetJoinRepository fleetRepository;
    public final RepositoryHelper helper;
    public final ArgumentDecoder decoder;

    public PurchaseRepository(PurchaseApi api, FleetJoinRepository fleetRepository, RepositoryHelper helper, ArgumentDecoder decoder) {
        this.api = api;
        this.fleetRepository = fleetRepository;
        this.helper = helper;
        this.decoder = decoder;
    }
}
