/*
 * Keeps one shared ComposableLambda wrapping RentalHomeContent.instance, created once when the
 * class loads.
 */
package app.ui.booking;

import composable.ComposableLambda;

public abstract class RentalHomeContentHolder {
    public static final ComposableLambda rentalHomeContent = 
        new ComposableLambda(false, -1509720038, RentalHomeContent.instance);
}
