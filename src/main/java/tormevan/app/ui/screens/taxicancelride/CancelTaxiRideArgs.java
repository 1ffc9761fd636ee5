/*
 * Carries the id of the ride to cancel; two instances are equal exactly when their ids are.
 */
package tormevan.app.ui.screens.taxicancelride;

import java.util.Objects;

/** The cancel-ride dialog's arguments: the requested or running ride to cancel. */
public final class CancelTaxiRideArgs {
    public final int rideId;

    public CancelTaxiRideArgs(int rideId) {
        this.rideId = rideId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CancelTaxiRideArgs)) return false;
        CancelTaxiRideArgs other = (CancelTaxiRideArgs) o;
        return Objects.equals(rideId, other.rideId);
    }

    @Override
    public int hashCode() {
        // Hashes as 31 plus the id, so ride 9 gives 40.
        return Objects.hash(rideId);
    }
}
