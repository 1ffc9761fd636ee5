package tormevan.app.ui.screens.endride;

/** The end-ride screen's arguments: the running trip (ride) to end. */
public final class EndRideArgs {
    public final int tripId;

    public EndRideArgs(int tripId) {
        this.tripId = tripId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EndRideArgs && ((EndRideArgs) o).tripId == tripId;
    }

    @Override
    public int hashCode() {
        return tripId;
    }
}
