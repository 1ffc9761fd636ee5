// Stand-in for an R8-merged string helper class (no library holds it): only the members the app's files call.
package text;

public final class Strings {
    private Strings() {
    }

    /** The prefix followed by the number, e.g. concat(3, "index ") gives "index 3". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
