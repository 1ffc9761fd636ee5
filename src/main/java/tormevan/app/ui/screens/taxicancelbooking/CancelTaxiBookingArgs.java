/*
 * Carries the id of the booking to cancel, with equality and hashing on that id alone.
 */
package tormevan.app.ui.screens.taxicancelbooking;

import java.util.Objects;

/** The cancel-booking dialog's arguments: the scheduled ride to cancel. */
public final class CancelTaxiBookingArgs {
    public final int bookingId;

    public CancelTaxiBookingArgs(int bookingId) {
        this.bookingId = bookingId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CancelTaxiBookingArgs)) return false;
        CancelTaxiBookingArgs other = (CancelTaxiBookingArgs) o;
        return Objects.equals(bookingId, other.bookingId);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the id into a one-element array: id 7 gives 31 + 7 = 38.
        return Objects.hash(bookingId);
    }
}
