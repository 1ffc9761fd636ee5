package tormevan.app.ui.screens.startride;

import java.util.List;
import java.util.Objects;

/**
 * The start-ride screen's arguments: the ride type (SHARING, RENTAL), the vehicle (id, type,
 * name), where the start came from, the linked vehicles near it and the chosen option. The short
 * tutorial shown is the vehicle type's.
 */
public final class StartRideArgs {
    public final String rideType;
    public final int vehicleId;
    public final Integer typeId;
    public final String vehicleName;
    public final String source;
    public final List<Integer> nearbyIds;
    public final Integer optionId;

    public StartRideArgs(String rideType, int vehicleId, Integer typeId, String vehicleName, String source,
                         List<Integer> nearbyIds, Integer optionId) {
        this.rideType = rideType;
        this.vehicleId = vehicleId;
        this.typeId = typeId;
        this.vehicleName = vehicleName;
        this.source = source;
        this.nearbyIds = nearbyIds;
        this.optionId = optionId;
    }

    /** The short tutorial's id: the vehicle type's. */
    public int getTutorialId() {
        return typeId == null ? 0 : typeId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StartRideArgs)) return false;
        StartRideArgs other = (StartRideArgs) o;
        return vehicleId == other.vehicleId && Objects.equals(rideType, other.rideType) && Objects.equals(typeId, other.typeId)
                && Objects.equals(vehicleName, other.vehicleName) && Objects.equals(source, other.source)
                && Objects.equals(nearbyIds, other.nearbyIds) && Objects.equals(optionId, other.optionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rideType, vehicleId, typeId, vehicleName, source, nearbyIds, optionId);
    }
}
