package tormevan.app.ui.screens.reportdamage;

import java.util.Objects;

/** The damage report's arguments: the vehicle reported on and the ride it was found on (null outside a ride). */
public final class ReportDamageArgs {
    public final int vehicleId;
    public final Integer rideId;

    public ReportDamageArgs(int vehicleId, Integer rideId) {
        this.vehicleId = vehicleId;
        this.rideId = rideId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReportDamageArgs && ((ReportDamageArgs) o).vehicleId == vehicleId
                && Objects.equals(((ReportDamageArgs) o).rideId, rideId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(vehicleId, rideId);
    }
}
