/*
 * Throwable handler that ignores the error and reports true. invoke builds a fresh instance
 * through create, runs invokeSuspend once with z_2.a, and returns Boolean.TRUE. invokeSuspend
 * likewise returns Boolean.TRUE.
 */
package app.promo;

import Ph.z_2;

import app.home.Z_2;

public final class ErrorSuppressor extends Wh.i_2 implements fi.d_2 {
    public ErrorSuppressor(int i2, kotlin.coroutines.Continuation continuation) {
        super(i2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The incoming object is dropped, so the Throwable never reaches invokeSuspend.
        return new ErrorSuppressor(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ErrorSuppressor) create((Throwable) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(z_2.a);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z_2.c(obj);
        return Boolean.TRUE;
    }
}
