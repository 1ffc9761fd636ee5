/*
 * Coroutine body run with a CoroutineScope argument. create stores the scope on a fresh copy that
 * shares the captured tokens, and invoke runs that copy. invokeSuspend passes the scope's
 * coroutine context to ri.B_2.t, then calls S on the result with a FocusRequestLambda over tokens
 * and 2.
 */
package app.otp;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import Ph.Unit;

public final class ScopeLaunchEffect extends Wh.i_2 implements fi.d_2 {
    public final V0.s_2 tokens;
    public Object value;

    public ScopeLaunchEffect(V0.s_2 tokens, Continuation continuation) {
        super(2, continuation);
        this.tokens = tokens;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScopeLaunchEffect effect = new ScopeLaunchEffect(tokens, continuation);
        effect.value = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScopeLaunchEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.home.Z_2.c(obj);
        CoroutineScope coroutineScope = (CoroutineScope) value;
        ri.B_2.t(coroutineScope.getCoroutineContext()).S(new app.signup.FocusRequestLambda(tokens, 2));
        return Unit.INSTANCE;
    }
}
