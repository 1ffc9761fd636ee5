// Obfuscated holder of kotlin.text string helpers: g0 (trimStart of the given characters) hands on to the real stdlib function.
package oi;

public final class o_2 {
    private o_2() {
    }

    public static String g0(char[] chars, String text) {
        return kotlin.text.StringsKt.trimStart(text, chars);
    }
}
