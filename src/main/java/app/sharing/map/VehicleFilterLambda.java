/*
 * Chooses the vehicles to show from a vehicle list, zones, tags, a count and a filter flag. The
 * names from SharingViewModel.selectVisibleNames decide which identifiers match, and an empty
 * names list returns the input list unchanged. Zones and tags are used only through that call.
 */
package app.sharing.map;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import tormevan.rider.data.vehicle.SharingVehicle;

public final class VehicleFilterLambda extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public List vehicles;
    public List zones;
    public List tags;
    public int count;
    public boolean filterActive;
    public final SharingViewModel viewModel;

    public VehicleFilterLambda(SharingViewModel viewModel, Continuation completion) {
        super(6, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object vehicles, Object zones, Object tags, Object count, Object filterActive,
            Object completion) {
        List vehicleList = (List) vehicles;
        List zoneList = (List) zones;
        List tagList = (List) tags;
        int intValue = ((Number) count).intValue();
        boolean booleanValue = (Boolean) filterActive;
        VehicleFilterLambda lambda = new VehicleFilterLambda(viewModel, (Continuation) completion);
        lambda.vehicles = vehicleList;
        lambda.zones = zoneList;
        lambda.tags = tagList;
        lambda.count = intValue;
        lambda.filterActive = booleanValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List vehicles = this.vehicles;
        List zones = this.zones;
        List tags = this.tags;
        int count = this.count;
        boolean filterActive = this.filterActive;
        List names = SharingViewModel.selectVisibleNames(viewModel, vehicles, zones, tags, count);
        if (names.isEmpty()) {
            return vehicles;
        }
        ArrayList filtered = new ArrayList<>();
        for (Object element : vehicles) {
            SharingVehicle vehicle = (SharingVehicle) element;
            boolean matches = false;
            // Above a count of 1, the flag separates reserved vehicles from matching ones; at 1 or
            // below both kinds are kept. Take A reserved, B unreserved with its identifier in
            // names, and C neither: count 2 with the flag off gives [A], count 2 with it on gives
            // [B], and count 1 gives [A, B].
            if (count > 1) {
                if (!filterActive) {
                    matches = vehicle.reserved;
                } else if (!vehicle.reserved && CollectionsKt.contains(names, vehicle.identifier)) {
                    matches = true;
                }
            } else if (vehicle.reserved || CollectionsKt.contains(names, vehicle.identifier)) {
                matches = true;
            }
            if (matches) {
                filtered.add(element);
            }
        }
        // The result keeps the input order.
        return filtered;
    }
}
