/*
 * Zero-argument action that, for kind 0 and a non-null vehicle, sends VehiclePricingArgs to a
 * callback. A vehicle with rental pricing gets the start and end ids, the rental dates, the rate
 * flag and the selected id. A vehicle without rental pricing gets only its id and the selected id.
 * Any other kind, or a null vehicle, does nothing, and every path returns Unit.
 */
package app.map.rental;

import kotlin.Unit;
import functions.ActionCallback;
import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.vehiclepricing.VehiclePricingArgs;
import tormevan.rider.data.rent.RentVehicleModel;

public final class VehiclePricingAction implements ActionCallback {
    public final int kind;
    public final RentVehicleModel vehicle;
    public final Function1 onResult;
    public final Integer startId;
    public final Integer endId;
    public final RentalDates dialogState;
    public final Integer rateFlag;
    public final Integer selectedId;

    public VehiclePricingAction(int i, RentVehicleModel rentVehicleModel, Function1 function1, Integer num, Integer num2, RentalDates rentalDates, Integer num3, Integer num4) {
        this.kind = i;
        this.vehicle = rentVehicleModel;
        this.onResult = function1;
        this.startId = num;
        this.endId = num2;
        this.dialogState = rentalDates;
        this.rateFlag = num3;
        this.selectedId = num4;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RentVehicleModel rentVehicleModel2 = vehicle;
                if (rentVehicleModel2 != null) {
                    if (rentVehicleModel2.hasRentalPricing) {
                        Function1 function1 = this.onResult;
                        RentalDates rentalDates = this.dialogState;
                        // rateFlag is unboxed and dialogState is dereferenced, so both must be
                        // non-null on this path.
                        function1.invoke(new VehiclePricingArgs(null, rentVehicleModel2.id, this.startId, this.endId, rentalDates.startDate, rentalDates.endDate, true, this.rateFlag.intValue(), this.selectedId, 1, null));
                        break;
                    } else {
                        // The start and end ids, the dates and rateFlag are not read on this path,
                        // so they may be null here.
                        this.onResult.invoke(new VehiclePricingArgs(null, rentVehicleModel2.id, null, null, null, null, false, 0, this.selectedId, 253, null));
                        break;
                    }
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
