// Invented name of Compose's ComposableLambdaImpl, built by the project's own code (constructor: tracked, key, block): hands each call on to a real ComposableLambdaImpl.
package lambdas;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public class ComposableLambda implements Function2, Function3, Function4, Function5 {
    public final ComposableLambdaImpl impl;
    private final boolean takesScope;

    public ComposableLambda(boolean tracked, int key, Object block) {
        impl = new ComposableLambdaImpl(key, tracked, block);
        takesScope = block instanceof Function4 || !(block instanceof Function3);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return impl.invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return impl.invoke(p1, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        // A destination's content (entry, composer, changed) shown where a scope comes first (a sheet's column).
        if (!takesScope) return impl.invoke(p2, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return impl.invoke(p1, p2, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return impl.invoke(p1, p2, p3, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
    }
}
