// Stand-in for an R8-outlined string concatenation (no library holds it): the prefix, then the number.
package strings;

public final class StringConcat {
    private StringConcat() {
    }

    public static String withInt(int value, String prefix) {
        return prefix + value;
    }
}
