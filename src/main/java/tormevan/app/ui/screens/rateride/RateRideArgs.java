package tormevan.app.ui.screens.rateride;

import java.util.Objects;

/** The rating screen's arguments: its title and subtitle, the ride rated and its type (SHARING, RENTAL, TAXI). */
public final class RateRideArgs {
    public final String title;
    public final String subtitle;
    public final int rideId;
    public final String rideType;

    public RateRideArgs(String title, String subtitle, int rideId, String rideType) {
        this.title = title;
        this.subtitle = subtitle;
        this.rideId = rideId;
        this.rideType = rideType;
    }

    /** Every rating may be left unsent: the screen offers to skip it. */
    public boolean isSkippable() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RateRideArgs)) return false;
        RateRideArgs other = (RateRideArgs) o;
        return rideId == other.rideId && Objects.equals(title, other.title) && Objects.equals(subtitle, other.subtitle)
                && Objects.equals(rideType, other.rideType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle, rideId, rideType);
    }
}
