/*
 * Keeps one shared ComposableLambda wrapping RentalCalendarContent.instance, created once when the
 * class loads.
 */
package app.ui.booking;

import composable.ComposableLambda;

public abstract class RentalCalendarContentHolder {
    public static final ComposableLambda calendarContent = new ComposableLambda(
            false,
            -1260356169,
            RentalCalendarContent.instance
    );
}
