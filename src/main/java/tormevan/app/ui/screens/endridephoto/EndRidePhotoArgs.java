package tormevan.app.ui.screens.endridephoto;

import java.util.List;
import java.util.Objects;

/** The end-ride photo screen's arguments: the photos to take of the parked vehicle, one label each, in order. */
public final class EndRidePhotoArgs {
    public final List<String> photoSteps;

    public EndRidePhotoArgs(List<String> photoSteps) {
        this.photoSteps = photoSteps;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EndRidePhotoArgs && Objects.equals(((EndRidePhotoArgs) o).photoSteps, photoSteps);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(photoSteps);
    }
}
