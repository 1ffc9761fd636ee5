// Obfuscated helper (Play services' Objects.equal under another name): only the members the app's files call.
package common;

public final class Equality {
    private Equality() {
    }

    /** Whether both are null or equal. */
    public static boolean equal(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
