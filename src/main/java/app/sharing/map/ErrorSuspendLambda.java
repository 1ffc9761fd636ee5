package app.sharing.map;

/**
 * Suspend lambda that yields Boolean.TRUE for every Throwable, without inspecting it.
 */
public final class ErrorSuspendLambda extends Wh.i_2 implements fi.d_2 {
    public ErrorSuspendLambda(int arity, Uh.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Uh.d_2 create(Object error, Uh.d_2 continuation) {
        return new ErrorSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object error, Object cont) {
        ErrorSuspendLambda lambda = (ErrorSuspendLambda) create((Throwable) error, (Uh.d_2) cont);
        lambda.invokeSuspend(Ph.z_2.a);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.home.Z_2.c(result);
        return Boolean.TRUE;
    }
}
