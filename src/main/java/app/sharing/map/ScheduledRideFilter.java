/*
 * One class holding two transforms, chosen by mode. Mode 0 returns the two lists as a Pair. Any
 * other mode returns the scheduled rides from the first list whose ids are absent from the second.
 * invoke builds a fresh instance per call and runs its non-suspending body straight away.
 */
package app.sharing.map;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import tormevan.rider.data.taxi.ScheduledRide;

public final class ScheduledRideFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List first;
    public List second;
    // 0 pairs both lists, any other value filters out the rides whose ids are in the second list
    public final int mode;

    public ScheduledRideFilter(int arity, int mode, Continuation completion) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        int mode = this.mode;
        List firstList = (List) first;
        List secondList = (List) second;
        Continuation continuation = (Continuation) completion;
        switch (mode) {
            case 0:
                {
                    ScheduledRideFilter filter = new ScheduledRideFilter(3, 0, continuation);
                    filter.first = firstList;
                    filter.second = secondList;
                    return filter.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    // Every non-zero mode becomes 1 in the new instance. invokeSuspend treats all
                    // non-zero values alike, so the result is the same.
                    ScheduledRideFilter filter = new ScheduledRideFilter(3, 1, continuation);
                    filter.first = firstList;
                    filter.second = secondList;
                    return filter.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                {
                    ResultKt.throwOnFailure(result);
                    List first = this.first;
                    List second = this.second;
                    return new Pair(first, second);
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    List rides = this.first;
                    List excludedIds = this.second;
                    // A new list is always built and keeps ride order. With an empty second list
                    // it is a copy of the first.
                    ArrayList filtered = new ArrayList<>();
                    for (Object element : rides) {
                        int id = ((ScheduledRide) element).id;
                        // Ids are boxed and compared with contains, so the exclusion list must
                        // hold Integer values. Rides with ids 1, 2 and 3 and exclusions [2] give
                        // rides 1 and 3, while a Long 2 would match nothing.
                        if (!excludedIds.contains(new Integer(id))) {
                            filtered.add(element);
                        }
                    }
                    return filtered;
                }
        }
    }
}
