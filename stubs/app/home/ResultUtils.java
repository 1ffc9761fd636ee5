// Obfuscated name of kotlin's throwOnFailure helper: hands on to kotlin.ResultKt.
package app.home;

public final class ResultUtils {
    private ResultUtils() {}

    /** Throws the failure that a resumed coroutine received instead of a value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
