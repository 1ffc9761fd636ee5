/*
 * Wraps the followed ride's id in a value that compares equal to, and hashes like, any other
 * TaxiRideArgs with the same id.
 */
package tormevan.app.ui.screens.home.taxi.ride;

import java.util.Objects;

/** The taxi ride screen's arguments: the ride followed. */
public final class TaxiRideArgs {
    public final int rideId;

    public TaxiRideArgs(int rideId) {
        this.rideId = rideId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TaxiRideArgs)) return false;
        TaxiRideArgs other = (TaxiRideArgs) o;
        // Both ints are boxed here, which still compares the ids by value.
        return Objects.equals(rideId, other.rideId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rideId);
    }
}
