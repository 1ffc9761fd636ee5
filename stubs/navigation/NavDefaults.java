// Stand-in for an R8-outlined static read (no library holds it): its one reader only loads the class, and no
// caller shows more of its value than a float.
package navigation;

public final class NavDefaults {
    public static final float defaultValue = 0f;

    private NavDefaults() {
    }
}
