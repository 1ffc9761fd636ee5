// Stand-in for an R8-merged string helper class (no library holds it): only the members the app's files call.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    /** True when the text holds a character other than whitespace. */
    public static boolean hasText(CharSequence text) {
        return !kotlin.text.StringsKt.isBlank(text);
    }

    /** True when the text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** Whether text holds other, ignoring case when asked (the flag comes first here). */
    public static boolean contains(boolean ignoreCase, CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** The first n characters (all when shorter). */
    public static String take(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }

    /** The last n characters (all when shorter). */
    public static String takeLast(int n, String text) {
        return kotlin.text.StringsKt.takeLast(text, n);
    }

    /** The text led by zeros up to length n. */
    public static String padStart(int n, String text) {
        return kotlin.text.StringsKt.padStart(text, n, '0');
    }
}
