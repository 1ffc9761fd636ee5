// Stand-in for an R8-merged string helper class (no library holds it): only the members the app's files call, handed on to kotlin.text.
package text;

public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Whether text holds other, ignoring case when asked. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** The text's whole number, or null when it is none. */
    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    /** text with every oldValue replaced by newValue (the deprecated replace of kotlin.text). */
    public static String replaceDeprecated(String text, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** text with every oldValue replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
