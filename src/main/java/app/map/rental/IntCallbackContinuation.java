/*
 * Suspend block that ignores the coroutine scope it receives and passes a stored float to a
 * callback as an Integer. create copies the callback and value into a fresh instance for each
 * invoke.
 */
package app.map.rental;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class IntCallbackContinuation extends SuspendLambda implements EffectBlock {
    public final Function1 callback;
    public final float value;

    public IntCallbackContinuation(Function1 function1, float f, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.value = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntCallbackContinuation(this.callback, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IntCallbackContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The cast truncates toward zero, so 3.7f gives 3 and -2.5f gives -2. NaN gives 0, and
        // values beyond int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
        this.callback.invoke(new Integer((int) this.value));
        return Unit.INSTANCE;
    }
}
