package vehicle;

import codec.ArgumentDecoder;
import common.RepositoryHelper;
import fleet.FleetJoinRepository;

/**
 * Vehicles and their places.
 */
public final class AddressService {
    public final VehicleApi api;
    public final FleetJoinRepository fleetRepository;
    public final RepositoryHelper helper;
    public final ArgumentDecoder decoder;

    public AddressService(VehicleApi api, FleetJoinRepository fleetRepository, RepositoryHelper helper, ArgumentDecoder decoder) {
        this.api = api;
        this.fleetRepository = fleetRepository;
        this.helper = helper;
        this.decoder = decoder;
    }
}
