package location;

/**
 * A value the rider's session emits to the support effects: address is the signed-in rider's key,
 * empty once the rider has signed out.
 */
public final class LocationResult {
    public final String address;

    public LocationResult(String address) {
        this.address = address;
    }
}
