/*
 * Acts as a zero-argument callback whose effect depends on kind. Kinds 0 to 2 read from the view
 * model: the repository's vehicle and error flows, or the current Location from the location
 * source. Kind 7 returns the selected package id, and kind 5 sets bookingFlag to false. Every
 * other kind resets stepState to 0.
 */
package app.map.rental;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RideLambda implements Function0 {
    public final int kind;
    public final RentViewModel this$0;

    public RideLambda(RentViewModel rentViewModel, int i) {
        this.kind = i;
        this.this$0 = rentViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RentViewModel rentViewModel = this.this$0;
        switch (this.kind) {
            case 0:
                return rentViewModel.rideRepository.vehicleFlow;
            case 1:
                return rentViewModel.rideRepository.errorFlow;
            case 2:
                // Returns a snapshot of the flow's value at call time, unlike kinds 0 and 1, which
                // hand back the flows themselves.
                return (Location) ((MutableStateFlow) rentViewModel.locationSource.location.flow).getValue();
            case 3:
                rentViewModel.stepState.update(null, 0);
                return unit;
            case 4:
                rentViewModel.stepState.update(null, 0);
                return unit;
            case 5:
                // Kind 5 is the only branch that touches bookingFlag; it leaves stepState as it
                // is.
                rentViewModel.bookingFlag.update(null, Boolean.FALSE);
                return unit;
            case 6:
                rentViewModel.stepState.update(null, 0);
                return unit;
            case 7:
                KProperty[] properties = RentViewModel.queues;
                return rentViewModel.getSelectedPackageId();
            case 8:
                rentViewModel.stepState.update(null, 0);
                return unit;
            // Kinds 3, 4, 6, 8 and any value outside 0 to 8 all run this same reset to 0.
            default:
                rentViewModel.stepState.update(null, 0);
                return unit;
        }
    }
}
