/*
 * Holds the suspension state for RentViewModel.updateRentalDates, keeping the resume result, the
 * label and start and end ZonedDateTime values between suspensions. On resume it records the
 * result, sets label's sign bit and re-enters updateRentalDates with itself.
 */
package app.map.rental;

import java.time.ZonedDateTime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.reflect.KProperty;

public final class RideStateContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Nothing in this class assigns startTime or endTime; they hold whatever updateRentalDates
     * stores across a suspension.
     */
    public ZonedDateTime startTime;
    public ZonedDateTime endTime;
    public int label;
    public final RentViewModel this$0;

    public RideStateContinuation(RentViewModel rentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = rentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        KProperty[] properties = RentViewModel.delegatedProperties;
        return this.this$0.updateRentalDates(this);
    }
}
