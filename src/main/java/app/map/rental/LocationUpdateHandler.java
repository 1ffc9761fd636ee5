/*
 * Runs as a coroutine body that records the map's current position as the view model's last
 * location. When a vehicle list was supplied at construction, it also asks for a vehicle refresh
 * once that position lies farther from the stored camera target than the allowed radius. create
 * copies the three captured values into a fresh instance and ignores the scope argument.
 */
package app.map.rental;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.payment2.LocationConverter;
import maps.LocationState;
import tormevan.rider.data.rent.RentalVehiclesResponse;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LocationUpdateHandler extends SuspendLambda implements Function2 {
    public final LocationState $mapState;
    /**
     * Captured at construction and only checked for null; the radius itself is read from the live
     * vehiclesHolder value.
     */
    public final RentalVehiclesResponse $vehiclesResponse;
    public final RentViewModel viewModel;

    public LocationUpdateHandler(LocationState locationState, RentViewModel rentViewModel, RentalVehiclesResponse rentalVehiclesResponse, Continuation continuation) {
        super(2, continuation);
        this.$mapState = locationState;
        this.viewModel = rentViewModel;
        this.$vehiclesResponse = rentalVehiclesResponse;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationUpdateHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationUpdateHandler(this.$mapState, this.viewModel, this.$vehiclesResponse, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LatLng latLng = this.$mapState.getPosition().latLng;
        // The last location is written before any distance check, so it changes whether or not a
        // refresh follows.
        this.viewModel.lastLocation.update(null, latLng);
        // A null vehicles response skips the whole check, leaving only lastLocation updated.
        if (this.$vehiclesResponse != null) {
            LatLng latLng2 = (LatLng) this.viewModel.cameraTarget.getValue();
            // Without a camera target there is no reference point, so no refresh can be triggered.
            if (latLng2 != null) {
                Location location = LocationConverter.toLocation(latLng2);
                Location location2 = LocationConverter.toLocation(latLng);
                // Location.distanceTo returns meters, which is why the threshold below is
                // converted from kilometers.
                float distance = location.distanceTo(location2);
                RentalVehiclesResponse rentalVehiclesResponse = (RentalVehiclesResponse) ((MutableStateFlow) this.viewModel.vehiclesHolder.flow).getValue();
                // A missing vehiclesHolder value and a null maxDistanceKm both fall back to the
                // default radius.
                Integer num = rentalVehiclesResponse != null ? rentalVehiclesResponse.maxDistanceKm : null;
                // Refresh once the camera moved farther than the allowed radius (default 50 km).
                if (distance > (num != null ? num.intValue() * 1000 : 50000)) {
                    // Example: maxDistanceKm 3 gives 3000 m, so 3200 m triggers a refresh; exactly
                    // 3000 m does not, because the comparison is strict.
                    this.viewModel.vehicleRefresher.refresh();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
