// Stand-in for an R8-merged string helper class (no library holds it): only the members the app's files call.
package androidx.appcompat.widget;

public final class N0_2 {
    private N0_2() {
    }

    /** Appends the number and the suffix to the builder and returns the whole text. */
    public static String q(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends the text and the suffix to the builder and returns the whole text. */
    public static String r(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The texts a, b and c with the two numbers between them: a + first + b + second + c. */
    public static String p(String a, String b, String c, int first, int second) {
        return a + first + b + second + c;
    }
}
