package tormevan.app.ui.screens.taxidriverinfo;

import java.util.Objects;

/** The driver info screen's arguments: the ride and the fleet whose taxi operator is shown. */
public final class NorriRiaInfoArgs {
    public final int rideId;
    public final int fleetID;

    public NorriRiaInfoArgs(int rideId, int fleetID) {
        this.rideId = rideId;
        this.fleetID = fleetID;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NorriRiaInfoArgs)) return false;
        NorriRiaInfoArgs other = (NorriRiaInfoArgs) o;
        return Objects.equals(rideId, other.rideId) && Objects.equals(fleetID, other.fleetID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rideId, fleetID);
    }
}
