/*
 * Wraps an AnchoredState over GateState values with the caller's confirmStateChange. collectState
 * runs anchoredDrag toward a target at default priority, using an AnimateToBlock seeded by the
 * state's last velocity, and close does this toward Closed. Both pass COROUTINE_SUSPENDED through
 * and otherwise return Unit.
 */
package app.intercom.compose;

import kotlin.jvm.functions.Function1;

public final class StateController {
    public final runtime.SnapshotState scope;
    public final AnchoredState state;

    public StateController(GateState initialState, Function1 confirmStateChange) {
        this.state = new AnchoredState(initialState, new app.ui.payments.RouteArgumentMapper(7),
                new app.bank.TaskDispatcher(2, this), AnchorDefaults.animationSpec, confirmStateChange);
        this.scope = runtime.ComposerKt.mutableStateOf(null);
    }

    // Bit 2 of defaults selects the default animation spec.
    public static Object collectState(StateController controller, GateState target, animation.AnimationSpec spec, kotlin.coroutines.jvm.internal.SuspendLambda continuation, int defaults) {
        // For example defaults 6 has the 2 bit set (6 & 2 = 2), so spec is replaced by
        // AnchorDefaults.animationSpec; defaults 4 keeps spec.
        animation.AnimationSpec animationSpec = (defaults & 2) != 0 ? AnchorDefaults.animationSpec : spec;
        float velocity = controller.state.lastVelocity.getFloatValue();
        AnimateToBlock block = new AnimateToBlock(controller, velocity, animationSpec, null);
        gestures.MutatePriority priority = gestures.MutatePriority.Default;
        Object result = controller.state.anchoredDrag(target, priority, block, continuation);
        return result == app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    public final Object close(kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        // The null spec is never used, because defaults 6 selects the default spec.
        Object result = collectState(this, GateState.Closed, null, continuation, 6);
        return result == app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
