// Obfuscated holder of kotlin.text string helpers: r (startsWith) and q (replace) hand on to the real stdlib functions.
package oi;

public final class v_2 {
    private v_2() {
    }

    public static boolean r(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String q(String text, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
