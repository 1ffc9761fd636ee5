/*
 * Passes a list through unless there is neither a zone nor a positive count, in which case it
 * yields an empty list. invoke copies the three values into a fresh instance and evaluates at
 * once.
 */
package app.sharing.map;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import ride.Zone;

public final class ZoneResultLambda extends SuspendLambda implements Function4 {
    public List items;
    public Zone zone;
    public long count;

    @Override
    public final Object invoke(Object items, Object zone, Object count, Object completion) {
        List list = (List) items;
        Zone selectedZone = (Zone) zone;
        long longValue = ((Number) count).longValue();
        ZoneResultLambda lambda = new ZoneResultLambda(4, (Continuation) completion);
        lambda.items = list;
        lambda.zone = selectedZone;
        lambda.count = longValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List items = this.items;
        Zone zone = this.zone;
        long count = this.count;
        // The empty result needs both conditions. No zone with count 0 gives empty, no zone with
        // count 3 gives the items, and a zone with count 0 gives the items; negative counts act
        // like 0.
        return zone == null && count < 1L ? EmptyList.INSTANCE : items;
    }

    public ZoneResultLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
