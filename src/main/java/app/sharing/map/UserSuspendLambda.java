/*
 * Two-argument suspend lambda over a User whose body ignores the user. invoke creates a fresh
 * instance via create, runs its body at once with Ph.z_2.a and returns that same value.
 */
package app.sharing.map;

import tormevan.rider.data.user.User;

public final class UserSuspendLambda extends Wh.i_2 implements fi.d_2 {
    public UserSuspendLambda(int arity, Uh.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Uh.d_2 create(Object user, Uh.d_2 continuation) {
        return new UserSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object user, Object cont) {
        // The cast requires a User, but create discards it and keeps only the continuation.
        UserSuspendLambda lambda = (UserSuspendLambda) create((User) user, (Uh.d_2) cont);
        Ph.z_2 unit = Ph.z_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.home.Z_2.c(result);
        return Ph.z_2.a;
    }
}
