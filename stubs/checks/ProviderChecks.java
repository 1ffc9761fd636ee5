// Stand-in name for the DI library's provider precondition (called member only).
package checks;

public final class ProviderChecks {
    private ProviderChecks() {
    }

    /** Returns value, or throws NullPointerException when a binding gave null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
