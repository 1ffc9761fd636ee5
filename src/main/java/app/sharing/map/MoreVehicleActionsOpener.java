/*
 * Opens the more-vehicle-actions screen for one vehicle through the view model. It builds
 * MoreVehicleActionsArgs from the vehicle's id, name and coordinates plus the stored boolean. The
 * variant decides whether the vehicle number or its optional flag is sent.
 */
package app.sharing.map;

import functions.ActionCallback;

import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs;
import tormevan.rider.data.vehicle.SharingVehicle;

import kotlin.Unit;

public final class MoreVehicleActionsOpener implements ActionCallback {
    public final int variant;
    public final boolean flags;
    public final SharingVehicle key;
    public final MapViewModel viewModel;

    public MoreVehicleActionsOpener(MapViewModel mapViewModel, SharingVehicle sharingVehicle, boolean z, int i) {
        this.variant = i;
        this.viewModel = mapViewModel;
        this.key = sharingVehicle;
        this.flags = z;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MapViewModel mapViewModel = this.viewModel;
        boolean z = this.flags;
        SharingVehicle sharingVehicle = this.key;
        switch (i) {
            case 0:
                // The flag is sent only when flagPresent is set, so an absent flag arrives as null
                // rather than false, and the number is left null.
                Boolean bool = null;
                if (sharingVehicle.flagPresent) {
                    bool = Boolean.valueOf(sharingVehicle.flag);
                }
                mapViewModel.navigateToMoreVehicleActions(new MoreVehicleActionsArgs(sharingVehicle.id, sharingVehicle.name, null, z, sharingVehicle.coordinates, bool, 4, null));
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 sends the vehicle number instead and always leaves the
                // flag null.
                mapViewModel.navigateToMoreVehicleActions(new MoreVehicleActionsArgs(sharingVehicle.id, sharingVehicle.name, sharingVehicle.number, z, sharingVehicle.coordinates, null, 32, null));
                return Unit.INSTANCE;
        }
    }
}
