/*
 * Suspend step that takes the vehicles, ride and reservation responses. It publishes a
 * deduplicated addon list to the view model's addons state and returns a vehicle list with one
 * entry per id. invoke builds a fresh merger per call, stores the three inputs in its fields and
 * runs invokeSuspend at once, so the fields only carry the inputs into the body. The ride and
 * reservation may be null; the vehicles response is read without a null check.
 */
package app.sharing.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tormevan.rider.data.vehicle.Addon;
import tormevan.rider.data.vehicle.ReservedVehicleResponse;
import tormevan.rider.data.vehicle.RideResponse;
import tormevan.rider.data.vehicle.SharingVehicle;
import tormevan.rider.data.vehicle.VehiclesResponse;

public final class VehicleListMerger extends Wh.i_2 implements fi.f_2 {
    public final SharingViewModel viewModel;
    public VehiclesResponse vehiclesResponse;
    public RideResponse rideResponse;
    public ReservedVehicleResponse reservedResponse;

    public VehicleListMerger(SharingViewModel sharingViewModel, Uh.d_2 continuation) {
        super(4, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Object invoke(Object vehiclesObj, Object rideObj, Object reservedObj, Object contObj) {
        VehiclesResponse vehicles = (VehiclesResponse) vehiclesObj;
        RideResponse ride = (RideResponse) rideObj;
        ReservedVehicleResponse reserved = (ReservedVehicleResponse) reservedObj;
        VehicleListMerger merger = new VehicleListMerger(this.viewModel, (Uh.d_2) contObj);
        merger.vehiclesResponse = vehicles;
        merger.rideResponse = ride;
        merger.reservedResponse = reserved;
        return merger.invokeSuspend(Ph.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List reservedList;
        List addons;
        app.home.Z_2.c(result);
        VehiclesResponse response = this.vehiclesResponse;
        RideResponse ride = this.rideResponse;
        ReservedVehicleResponse reserved = this.reservedResponse;

        // Addons of the response, the ride and the reservation
        ui.O0_2 addonsState = this.viewModel.addons;
        Collection addonsList = (Collection) response.addons;
        List vList = Qh.w_2.a;
        List addonsFromRide = vList;
        // A null ride, or a ride with null addons, falls back to Qh.w_2.a; the reservation below
        // uses the same fallback.
        if (ride != null && (addons = ride.addons) != null) {
            addonsFromRide = addons;
        }
        ArrayList combined = Qh.n_2.S(addonsList, (Iterable) addonsFromRide);
        
        List reservedAddons = vList;
        if (reserved != null && (reservedList = reserved.addons) != null) {
            reservedAddons = reservedList;
        }
        ArrayList allAddons = Qh.n_2.S(combined, (Iterable) reservedAddons);
        
        // Dedupe loop, first addon per id wins
        HashSet<Integer> ids = new HashSet<>();
        ArrayList uniqueAddons = new ArrayList();
        Iterator iter = allAddons.iterator();
        while (iter.hasNext()) {
            Object item = iter.next();
            int id = ((Addon) item).id;
            // HashSet.add returns false for an id already seen, so for ids 3, 5, 3 only the first
            // 3 and the 5 are kept.
            if (ids.add(Integer.valueOf(id))) {
                uniqueAddons.add(item);
            }
        }
        
        // Publish the addons
        addonsState.p(null, uniqueAddons);

        // Compute actual vehicles list
        List activeVehicles = vList;
        // With no ride the list stays at the Qh.w_2.a fallback; with a ride it is the ride's
        // vehicles, or the fallback when those are null.
        if (ride != null && (activeVehicles = ride.vehicles) == null) {
            activeVehicles = vList; // fallback
        }
        
        // A reservation adds its single vehicle via Qh.n_2.T only when that vehicle is non-null.
        if (reserved != null && reserved.vehicle != null) {
            activeVehicles = Qh.n_2.T((Collection) activeVehicles, reserved.vehicle);
        }
        
        // Final merge of main vehicles with active ones
        Iterable mainVehicles = (Iterable) response.vehicles;
        // The ride and reserved vehicles are the first argument to S and the response's vehicles
        // the second; the loop below keeps whichever entry for an id comes first in the merged
        // list.
        ArrayList finalVehicles = Qh.n_2.S((Collection) activeVehicles, mainVehicles);

        // Uniqueify
        HashSet<Integer> finalIds = new HashSet<>();
        ArrayList finalResult = new ArrayList();
        Iterator finalIter = finalVehicles.iterator();
        while (finalIter.hasNext()) {
            Object v = finalIter.next();
            int vid = ((SharingVehicle) v).id;
            if (finalIds.add(Integer.valueOf(vid))) {
                finalResult.add(v);
            }
        }

        return finalResult;
    }
}
