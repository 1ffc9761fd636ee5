/*
 * Two-argument suspend lambda over a Throwable that ignores the error and yields Boolean.TRUE;
 * invoke builds a fresh instance through create and runs its body at once.
 */
package app.sharing.map;

public final class ErrorSuspendLambda extends Wh.i_2 implements fi.d_2 {
    public ErrorSuspendLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object error, kotlin.coroutines.Continuation continuation) {
        return new ErrorSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object error, Object cont) {
        // create drops the error argument, so the new instance carries only the continuation.
        ErrorSuspendLambda lambda = (ErrorSuspendLambda) create((Throwable) error, (kotlin.coroutines.Continuation) cont);
        // The body's return value is discarded; invoke returns TRUE itself.
        lambda.invokeSuspend(Ph.z_2.a);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.home.Z_2.c(result);
        return Boolean.TRUE;
    }
}
