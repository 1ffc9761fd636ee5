package app.taxi.ui;

import tormevan.rider.data.taxi.TaxiRideStatus;

// Maps a RideStatus ordinal to the case that opens the ride screen (0 = no case)
public abstract class RideStatusSwitch {
    /**
     * Indexed by RideStatus ordinal. Ordinals 3, 5 and 6 map to cases 1 to 3, and every other
     * ordinal maps to 0.
     */
    public static final int[] ORDINAL_CASES;

    static {
        // Sized from the live enum, so a lookup by any current ordinal stays in bounds.
        int[] cases = new int[TaxiRideStatus.values().length];
        try {
            cases[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[6] = 3;
        } catch (NoSuchFieldError e) {}
        ORDINAL_CASES = cases;
    }
}
