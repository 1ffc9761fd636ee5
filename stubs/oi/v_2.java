// Obfuscated holder of kotlin.text string helpers: r (startsWith) hands on to the real stdlib function.
package oi;

public final class v_2 {
    private v_2() {
    }

    public static boolean r(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
