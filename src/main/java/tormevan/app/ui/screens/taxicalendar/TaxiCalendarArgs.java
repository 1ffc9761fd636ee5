package tormevan.app.ui.screens.taxicalendar;

import java.util.Objects;

/** The taxi calendar's arguments: whether a chosen schedule is being changed. */
public final class TaxiCalendarArgs {
    public final boolean isEditing;

    public TaxiCalendarArgs(boolean isEditing) {
        this.isEditing = isEditing;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TaxiCalendarArgs)) return false;
        TaxiCalendarArgs other = (TaxiCalendarArgs) o;
        return Objects.equals(isEditing, other.isEditing);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isEditing);
    }
}
