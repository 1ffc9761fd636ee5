package promo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/** The promo code and subscriptions screens' flows collected while its lifecycle is at least started (lifecycle-runtime-compose). */
public final class LifecycleFlowHelpers {
    private LifecycleFlowHelpers() {}

    public static <T> State<T> collectAsState(StateFlow<T> flow, Composer composer) {
        LifecycleOwner owner = (LifecycleOwner) composer.consume(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        return FlowExtKt.collectAsStateWithLifecycle(flow, owner, Lifecycle.State.STARTED, (CoroutineContext) kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** The same as collectAsState, under the subscriptions screen's name. */
    public static <T> State<T> rememberStateFlow(StateFlow<T> flow, Composer composer) {
        return collectAsState(flow, composer);
    }
}
