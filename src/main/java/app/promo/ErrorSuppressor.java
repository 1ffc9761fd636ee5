package app.promo;

import Ph.z_2;

import app.home.Z_2;

/**
 * This error handler accepts any Throwable, ignores it and always yields TRUE.
 */
public final class ErrorSuppressor extends Wh.i_2 implements fi.d_2 {
    public ErrorSuppressor(int i2, Uh.d_2 continuation) {
        super(i2, continuation);
    }

    @Override
    public final Uh.d_2 create(Object obj, Uh.d_2 continuation) {
        // The new instance is always built with arity 2, whatever i2 this one received.
        return new ErrorSuppressor(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ErrorSuppressor) create((Throwable) obj, (Uh.d_2) obj2)).invokeSuspend(z_2.a);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z_2.c(obj);
        return Boolean.TRUE;
    }
}
