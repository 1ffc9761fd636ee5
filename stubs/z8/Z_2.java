// Obfuscated holder of kotlin.ResultKt.throwOnFailure (c): hands on to the real stdlib function.
package z8;

public final class Z_2 {
    private Z_2() {
    }

    public static void c(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
