// Obfuscated name of kotlin's throwOnFailure helper (Z_2.c): hands on to kotlin.ResultKt.
package app.home;

public final class Z_2 {
    private Z_2() {}

    /** Throws the failure that a resumed coroutine received instead of a value. */
    public static void c(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
