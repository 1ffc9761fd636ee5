/*
 * Resume state for VehicleMapCollector.emit: when resumed it saves the incoming value, marks label
 * and calls emit again with a null value and itself, so emit continues from this object.
 */
package app.sharing.map;

import kotlin.coroutines.Continuation;
import maps.LocationState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public LocationState mapHandle;
    public Object value;
    public int label;
    public final VehicleMapCollector collector;

    public CollectContinuation(VehicleMapCollector vehicleMapCollector, Continuation continuation) {
        super(continuation);
        this.collector = vehicleMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // ORing in Integer.MIN_VALUE sets bit 31 and keeps the low bits, e.g. label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
