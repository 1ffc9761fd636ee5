/*
 * Composable callback that renders RideMapOverlays.renderRideScreen again with the fifteen values
 * captured at construction, in the order they were given, plus the composer and flags derived from
 * changed.
 */
package app.sharing.map;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.app.RiderSettings;
import tormevan.rider.data.vehicle.SharingVehicle;

import app.payment2.RideMapOverlays;
import app.map.TutorialStepper;

public final class ZoneScreenAction implements fi.d_2 {
    public final E8.g_2 config;
    public final SharingViewModel viewModel;
    public final List zones;
    public final List filters;
    public final boolean enabled;
    public final List vehicles;
    public final boolean flag;
    public final List selected;
    public final RiderSettings settings;
    public final SharingVehicle vehicle;
    public final List extras;
    public final MapViewModel route;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final TutorialStepper style;
    /**
     * Base changed flags; invoke sets bit 0 before E0.c_2.K, so 0 becomes 1 and 6 becomes 7.
     */
    public final int changed;

    public ZoneScreenAction(E8.g_2 config, SharingViewModel sharingViewModel, List list, List list2, boolean z, List list3, boolean z2, List list4, RiderSettings riderSettings, SharingVehicle sharingVehicle, List list5, MapViewModel mapViewModel, Function1 function1, Function1 function12, TutorialStepper tutorialStepper, int i) {
        this.config = config;
        this.viewModel = sharingViewModel;
        this.zones = list;
        this.filters = list2;
        this.enabled = z;
        this.vehicles = list3;
        this.flag = z2;
        this.selected = list4;
        this.settings = riderSettings;
        this.vehicle = sharingVehicle;
        this.extras = list5;
        this.route = mapViewModel;
        this.onClick = function1;
        this.onDismiss = function12;
        this.style = tutorialStepper;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).getClass();
        int updatedFlags = E0.c_2.K(this.changed | 1);
        // Argument order must follow renderRideScreen's parameter list; the two booleans and the
        // several List fields can be swapped without a compile error.
        RideMapOverlays.renderRideScreen(this.config, this.viewModel, this.zones, this.filters, this.enabled, this.vehicles, this.flag, this.selected, this.settings, this.vehicle, this.extras, this.route, this.onClick, this.onDismiss, this.style, composer, updatedFlags);
        return Ph.z_2.a;
    }
}
