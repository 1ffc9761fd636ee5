/*
 * Moves the map camera to one vehicle by posting, to the view model's navigator, a NavigateCommand
 * with a CameraTarget built from the vehicle's coordinates.
 */
package app.sharing.map;

import events.NavigateCommand;

import functions.ActionCallback;

import tormevan.rider.data.vehicle.SharingVehicle;

import kotlin.Unit;

public final class ShowCoordinatesAction implements ActionCallback {
    public final int variant;
    public final MapViewModel viewModel;
    public final SharingVehicle vehicle;

    public ShowCoordinatesAction(MapViewModel mapViewModel, SharingVehicle sharingVehicle, int i) {
        this.variant = i;
        this.viewModel = mapViewModel;
        this.vehicle = sharingVehicle;
    }

    @Override
    public final Object invoke() {
        // Both branches post the identical command, so the variant passed to the constructor does
        // not change what happens.
        switch (this.variant) {
            case 0:
                this.viewModel.navigator.post(new NavigateCommand(new CameraTarget(1, this.vehicle.coordinates)));
                return Unit.INSTANCE;
            default:
                this.viewModel.navigator.post(new NavigateCommand(new CameraTarget(1, this.vehicle.coordinates)));
                return Unit.INSTANCE;
        }
    }
}
