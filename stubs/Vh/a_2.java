// Obfuscated holder of kotlin's coroutine intrinsics: COROUTINE_SUSPENDED IS kotlin.coroutines.intrinsics' marker.
package Vh;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
