// Stand-in for an R8-merged null-check helper (no library holds it): hands on to java.util.Objects.
package app.ride.routes;

public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException with the message when the value is null. */
    public static Object requireNonNull(Object value, String message) {
        return java.util.Objects.requireNonNull(value, message);
    }
}
