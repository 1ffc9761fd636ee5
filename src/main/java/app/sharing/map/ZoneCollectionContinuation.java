/*
 * Resume state for a suspended SharingViewModel.filterVehiclesByWorkHours call: invokeSuspend
 * saves the incoming value, flags label and calls that function again with a null argument and
 * itself, so it can continue from label and result.
 */
package app.sharing.map;

import java.time.ZoneId;

import java.util.Collection;
import java.util.Iterator;

import tormevan.rider.database.zone.ZoneEntity;

public final class ZoneCollectionContinuation extends Wh.c_2 {
    public final SharingViewModel viewModel;
    public int label;
    public Object result;
    public ZoneId zoneId;
    public Collection zones;
    public Iterator iterator;
    public ZoneEntity zone;
    public Object current;
    public Object value;
    
    /**
     * The caller's continuation goes to the superclass; the view model is kept for the call made
     * again in invokeSuspend.
     */
    public ZoneCollectionContinuation(SharingViewModel sharingViewModel, Wh.c_2 continuation) {
        super(continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the suspending function
        this.label |= Integer.MIN_VALUE;
        return SharingViewModel.filterVehiclesByWorkHours(this.viewModel, null, this);
    }
}
