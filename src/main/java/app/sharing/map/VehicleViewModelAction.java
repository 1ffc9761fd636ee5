/*
 * Single Function1 that routes several view model callbacks by variant, fixed at construction.
 * Variants 0 and 1 hand new suspend lambdas for an activity result or a toggle change to ri.B_2.A.
 * Variant 2 handles an EndRideResult: it updates the selection, ride count, pending request,
 * pricing packages, filters and focused vehicle, then restarts refresh and reload. Variants 3 to 6
 * and the default write map markers, the selected vehicle or zone data straight into the view
 * model or its marker store.
 */
package app.sharing.map;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.vehicle.SharingVehicle;

import app.ride.ui.MultiCaseLambda;
import app.ride.EndRideResult;
import app.fetch.Fetcher;
import mapstate.MarkerStore;
import marker.MapMarker;
import ride.RideStatus;

public final class VehicleViewModelAction implements Function1 {
    public final int variant;
    public final SharingViewModel viewModel;

    public VehicleViewModelAction(SharingViewModel sharingViewModel, int i) {
        this.variant = i;
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                h.a_2 result = (h.a_2) obj;
                SharingViewModel viewModel = this.viewModel;
                // -1 is the activity's OK result code
                if (result.a == -1) {
                    // Both branches make the same call and differ only in the lambda:
                    // ResultOkLambda for code -1, ResultCanceledLambda for any other code.
                    ri.B_2.A(androidx.lifecycle.v0_2.i(viewModel), null, 0, new ResultOkLambda(viewModel, null), 3);
                } else {
                    ri.B_2.A(androidx.lifecycle.v0_2.i(viewModel), null, 0, new ResultCanceledLambda(viewModel, null), 3);
                }
                return Ph.z_2.a;
            }
            case 1: {
                boolean booleanValue = (Boolean) obj;
                SharingViewModel viewModel = this.viewModel;
                ri.B_2.A(androidx.lifecycle.v0_2.i(viewModel), null, 0, new ToggleChangedLambda(booleanValue, viewModel, null), 3);
                return Ph.z_2.a;
            }
            case 2: {
                EndRideResult response = (EndRideResult) obj;
                SharingViewModel viewModel = this.viewModel;
                // selected is the list Qh.n_2.R builds from the current selection and the ended
                // vehicle's id; it is published at once and drives every later decision in this
                // branch.
                ArrayList selected = Qh.n_2.R((Iterable) viewModel.selectedIds.getValue(), response.vehicleId);
                ui.O0_2 selectedIds = viewModel.selectedIds;
                Integer nextVehicleId = null;
                selectedIds.p(null, selected);
                ui.O0_2 pendingRequest = viewModel.pendingRequest;
                // An empty selection resets the screen: activeRideCount is set to 1, the pending
                // request to null, the selection cleared, pricing packages emptied and filters set
                // to Qh.y_2.a.
                if (selected.isEmpty()) {
                    ui.O0_2 activeRideCount = viewModel.activeRideCount;
                    activeRideCount.p(null, Integer.valueOf(1));
                    pendingRequest.o(null);
                    viewModel.clearSelection();

                    // Clears the pricing packages inside a nested mutable snapshot
                    O0.i_2 currentSnapshot = O0.o_2.k();
                    O0.e_2 mutableSnapshot;
                    if (currentSnapshot instanceof O0.e_2) {
                        mutableSnapshot = (O0.e_2) currentSnapshot;
                    } else {
                        mutableSnapshot = null;
                    }
                    O0.e_2 nestedSnapshot;
                    // Throws when the current snapshot is not an O0.e_2 or when D returns null.
                    if (mutableSnapshot == null || (nestedSnapshot = mutableSnapshot.D(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    // The value from j() is handed back to O0.i_2.q in a finally block, so that
                    // call runs even when setSelectedPricingPackages throws. On any throw, c() is
                    // called on the nested snapshot before the error propagates, and x4.b_2.k is
                    // reached only on success.
                    try {
                        O0.i_2 previous = nestedSnapshot.j();
                        try {
                            viewModel.setSelectedPricingPackages(Qh.w_2.a);
                        } finally {
                            O0.i_2.q(previous);
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            nestedSnapshot.c();
                        }
                    }
                    x4.b_2.k(nestedSnapshot);

                    ui.O0_2 selectedFilters = viewModel.selectedFilters;
                    selectedFilters.p(null, Qh.y_2.a);
                } else {
                    // With vehicles still selected, a non-null pending Fetcher has its cached data
                    // updated through a MultiCaseLambda built with 11 and the response.
                    Fetcher fetcher = (Fetcher) pendingRequest.getValue();
                    if (fetcher != null) {
                        fetcher.updateCachedData(new MultiCaseLambda(11, response));
                    }
                }
                ui.O0_2 focusedVehicleId = viewModel.focusedVehicleId;
                Integer currentVehicleId = (Integer) focusedVehicleId.getValue();
                // Focus only changes when a vehicle is focused and its id is no longer in
                // selected; if no candidate is found, focusedVehicleId receives null.
                if (currentVehicleId != null && !selected.contains(currentVehicleId)) {
                    ui.w0_2 vehiclesState = viewModel.vehiclesState;
                    if (selected.isEmpty()) {
                        RideStatus currentRide = (RideStatus) ((ui.O0_2) viewModel.rideRepository.rideStatus.a).getValue();
                        // A ride id of 0, or no ride, leaves nextVehicleId null. Otherwise the
                        // ride's vehicleId wins; without one, the first vehicle whose rideCount is
                        // above 0 (null counts as 0) is used.
                        if ((currentRide != null ? currentRide.getRideId() : 0L) != 0L) {
                            Integer rideVehicleId;
                            if (currentRide != null && (rideVehicleId = currentRide.vehicleId) != null) {
                                nextVehicleId = rideVehicleId;
                            } else {
                                List vehicles = (List) ((ui.O0_2) vehiclesState.a).getValue();
                                if (vehicles != null) {
                                    Iterator it = ((Iterable) vehicles).iterator();
                                    Object found = null;
                                    while (it.hasNext()) {
                                        Object next = it.next();
                                        Integer rideCount = ((SharingVehicle) next).rideCount;
                                        if ((rideCount != null ? rideCount.intValue() : 0) > 0) {
                                            found = next;
                                            break;
                                        }
                                    }
                                    SharingVehicle vehicle = (SharingVehicle) found;
                                    if (vehicle != null) {
                                        nextVehicleId = vehicle.id;
                                    }
                                }
                            }
                        }
                    } else {
                        List vehicles = (List) ((ui.O0_2) vehiclesState.a).getValue();
                        if (vehicles != null) {
                            Iterator it = ((Iterable) vehicles).iterator();
                            Object found = null;
                            while (it.hasNext()) {
                                Object next = it.next();
                                // Qh.n_2.E(selected) is evaluated on each pass; focus moves to the
                                // loaded vehicle whose id equals it, or to null if that vehicle is
                                // not in vehiclesState.
                                if (((SharingVehicle) next).id == ((Number) Qh.n_2.E(selected)).intValue()) {
                                    found = next;
                                    break;
                                }
                            }
                            SharingVehicle vehicle = (SharingVehicle) found;
                            if (vehicle != null) {
                                nextVehicleId = vehicle.id;
                            }
                        }
                    }
                    focusedVehicleId.o(nextVehicleId);
                }
                // These run on every end-ride result, whatever the selection; this branch returns
                // Boolean.TRUE while the other variants return Ph.z_2.a.
                viewModel.startRefresh();
                viewModel.vehicleLoader.reload();
                return Boolean.TRUE;
            }
            case 3: {
                MapMarker marker = (MapMarker) obj;
                MarkerStore markerStore = this.viewModel.markerStore;
                // The new marker and the existing zoneMap go through Qh.D_2.f, and the result
                // replaces zoneMap.
                markerStore.zoneMap = Qh.D_2.f(marker, markerStore.zoneMap);
                return Ph.z_2.a;
            }
            case 4: {
                SharingVehicle v = (SharingVehicle) obj;
                this.viewModel.selectedVehicle = v;
                return Ph.z_2.a;
            }
            case 5: {
                MapMarker[] markers = (MapMarker[]) obj;
                this.viewModel.markerStore.markers = markers;
                return Ph.z_2.a;
            }
            case 6: {
                Map map = (Map) obj;
                this.viewModel.markerStore.cachedMarkers = map;
                return Ph.z_2.a;
            }
            // Every variant outside 0 to 6 lands here and replaces zoneMap with the given map.
            default: {
                Map data = (Map) obj;
                this.viewModel.markerStore.zoneMap = data;
                return Ph.z_2.a;
            }
        }
    }
}
