/*
 * Packs two lists and an int into a kotlin Triple. invoke copies its arguments into a new instance
 * and runs the body at once, and the body returns the Triple without suspending.
 */
package app.sharing.map;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ListTripleSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List first;
    public List second;
    public int third;

    @Override
    public final Object invoke(Object first, Object second, Object third, Object completion) {
        List firstList = (List) first;
        List secondList = (List) second;
        // The third argument may be any Number and is narrowed with intValue, so a Long of 5
        // becomes 5 and larger values wrap.
        int intValue = ((Number) third).intValue();
        // A fresh instance per call keeps the stored fields from being shared between invocations.
        // The 4 is the arity: three values plus the continuation.
        ListTripleSuspendLambda lambda = new ListTripleSuspendLambda(4, (Continuation) completion);
        lambda.first = firstList;
        lambda.second = secondList;
        lambda.third = intValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List first = this.first;
        List second = this.second;
        int third = this.third;
        return new Triple(first, second, new Integer(third));
    }

    public ListTripleSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
