/*
 * Wraps one int mode for the where-to-go screen, compared and hashed by that int alone.
 */
package tormevan.app.ui.screens.taxiwheretogo;

import java.util.Objects;

/** The where-to-go screen's arguments: the rider settings' where-to-go mode. */
public final class TaxiWhereToGoArgs {
    public final int mode;

    public TaxiWhereToGoArgs(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TaxiWhereToGoArgs)) return false;
        TaxiWhereToGoArgs other = (TaxiWhereToGoArgs) o;
        // Boxing both ints for Objects.equals gives the same result as comparing them with ==.
        return Objects.equals(mode, other.mode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mode);
    }
}
