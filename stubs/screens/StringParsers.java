// Stand-in for an obfuscated text step of R8-merged lambdas before the payment SDK's resolvable string (which the code does not show): the text as it is.
package screens;

public final class StringParsers {
    private StringParsers() {}

    public static String parse(String text) {
        return text;
    }
}
