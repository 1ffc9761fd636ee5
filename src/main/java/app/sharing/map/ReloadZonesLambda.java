/*
 * Suspend body that never completes normally. Running it raises an Exception with the message
 * reloadZones, passed on unchecked through rethrow, so any caller sees the failure at once.
 */
package app.sharing.map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReloadZonesLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReloadZonesLambda(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((ReloadZonesLambda) create((Void) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed incoming result is thrown here first, then goes through the same rethrow as
            // the reloadZones exception.
            ResultKt.throwOnFailure(result);
            throw new Exception("reloadZones");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ReloadZonesLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
