/*
 * Acts as a composable content lambda that forwards the captured rental-map arguments and the
 * received Composer to RentalMapScreens.RentalVehicleMapContent. Every field is fixed at
 * construction, so repeated invocations differ only in the Composer they pass on.
 */
package app.map.rental;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.rent.RentalVehiclesResponse;

import app.rides.map.RentalMapScreens;
import maps.LocationState;

public final class RentalVehicleListContent implements Function2 {
    public final Function2 content;
    public final int flags;
    public final Function1 onDismiss;
    public final Function1 onRetry;
    public final Function1 onSelect;
    public final RentalVehicle nearestVehicle;
    public final Function0 priceState;
    public final RentalVehicle selectedVehicle;
    public final String title;
    public final RentalVehiclesResponse vehiclesResponse;
    public final List vehicles;
    public final LocationState mapState;
    public final Function0 vehicleState;

    /**
     * Stores arguments unchanged. Their order here differs from the field declarations but matches
     * the call in invoke, which is the order that counts.
     */
    public RentalVehicleListContent(LocationState mapState, Function0 vehicleState, Function1 onSelect, Function2 content, Function1 onDismiss, RentalVehiclesResponse vehiclesResponse, String title, Function0 priceState, RentalVehicle selectedVehicle, RentalVehicle nearestVehicle, Function1 onRetry, List vehicles, int flags) {
        this.mapState = mapState;
        this.vehicleState = vehicleState;
        this.onSelect = onSelect;
        this.content = content;
        this.onDismiss = onDismiss;
        this.vehiclesResponse = vehiclesResponse;
        this.title = title;
        this.priceState = priceState;
        this.selectedVehicle = selectedVehicle;
        this.nearestVehicle = nearestVehicle;
        this.onRetry = onRetry;
        this.vehicles = vehicles;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Several parameters share types such as Function0 and Function1, so a swapped argument
        // would still compile. The stored flags get bit 0 set and are normalized by
        // updateChangedFlags; for example, flags 6 becomes 7 before normalization.
        RentalMapScreens.RentalVehicleMapContent(this.mapState, this.vehicleState, this.onSelect, this.content, this.onDismiss, this.vehiclesResponse, this.title, this.priceState, this.selectedVehicle, this.nearestVehicle, this.onRetry, this.vehicles, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
