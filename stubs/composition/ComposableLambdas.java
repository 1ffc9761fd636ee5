// Stand-in: invented holder of Compose's rememberComposableLambda; hands on to the real function.
package composition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    private ComposableLambdas() {}

    /** The remembered ComposableLambda, as whichever function type the caller hands it on as. */
    @SuppressWarnings("unchecked")
    public static <T> T rememberComposableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
