/*
 * One-argument function that writes its argument into view-model state chosen by kind. Kind 0
 * replaces the selected vehicle, kind 1 replaces the ride repository's marker map, and any other
 * kind adds one marker to that map. It returns Unit.
 */
package app.map.rental;

import app.map.zone.RateRepository;
import kotlin.Unit;
import collections.MapHelpers;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import maps.MapMarker;

import tormevan.rider.data.rent.RentalVehicle;

public final class StateUpdateFunction implements Function1 {
    public final int kind;
    public final RentViewModel viewModel;

    public StateUpdateFunction(RentViewModel rentViewModel, int i) {
        this.kind = i;
        this.viewModel = rentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                this.viewModel.selectedVehicle = (RentalVehicle) obj;
                break;
            case 1:
                this.viewModel.rideRepository.markers = (Map) obj;
                break;
            default:
                MapMarker mapMarker = (MapMarker) obj;
                RateRepository rateRepository = this.viewModel.rideRepository;
                // The field is reassigned with the result of MapHelpers.addMarker, so readers must
                // fetch markers again to see the added marker.
                rateRepository.markers = MapHelpers.addMarker(mapMarker, rateRepository.markers);
                break;
        }
        return Unit.INSTANCE;
    }
}
