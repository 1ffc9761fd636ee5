// Stand-in: invented holder of lifecycle-runtime-compose's LocalLifecycleOwner; the field is the real one.
package lifecyclelocals;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LifecycleLocals {
    private LifecycleLocals() {}

    public static final ProvidableCompositionLocal LocalLifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner();
}
