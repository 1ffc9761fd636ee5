/*
 * Holds the suspension state for RentViewModel.refreshTimeSlots, keeping the resume result, the
 * label and a RentalDates step between suspensions. On resume it stores the result, sets the sign
 * bit of label, and re-enters refreshTimeSlots with this same object.
 */
package app.map.rental;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RideLoadContinuation extends ContinuationImpl {
    public Object result;
    public RentalDates step;
    public int label;
    public final RentViewModel this$0;

    public RideLoadContinuation(RentViewModel rentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = rentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshTimeSlots(this);
    }
}
