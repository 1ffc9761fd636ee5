/*
 * Coroutine body that, when the captured enabled flag is false, passes the captured scope to
 * ri.B_2.A together with an ItemsUpdateLambda over the items and the received t0_2 state. The t0_2
 * argument arrives through invoke, create stores it on a fresh copy, and invokeSuspend reads it
 * back from there.
 */
package app.otp;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import Ph.Unit;
import E0.t0_2;
import java.util.List;

public final class ConditionalLaunchLambda extends Wh.i_2 implements fi.d_2 {
    public final CoroutineScope scope;
    public final List items;
    public final boolean enabled;
    public Object value;

    public ConditionalLaunchLambda(boolean z, CoroutineScope coroutineScope, List list, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.scope = coroutineScope;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConditionalLaunchLambda lambda = new ConditionalLaunchLambda(this.enabled, this.scope, this.items, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionalLaunchLambda) create((t0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.home.Z_2.c(obj);
        t0_2 state = (t0_2) this.value;
        // When enabled is true, nothing is handed off and the body just returns Unit.
        if (!this.enabled) {
            ri.B_2.A(this.scope, null, 0, new ItemsUpdateLambda(this.items, state, null), 3);
        }
        return Unit.INSTANCE;
    }
}
