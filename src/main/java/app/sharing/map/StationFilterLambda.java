/*
 * Picks the stations to show from the stations, the vehicles, an optional selected vehicle, an
 * enabled flag and a filter Triple. Disabled filtering yields no stations. Otherwise
 * SharingViewModel.selectVisibleNames turns the Triple's two lists, the vehicles and the count
 * into names, and an empty names list keeps every station.
 */
package app.sharing.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import tormevan.rider.data.vehicle.SharingVehicle;
import tormevan.rider.data.vehicle.Station;

public final class StationFilterLambda extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public List stations;
    public List vehicles;
    public SharingVehicle selectedVehicle;
    public boolean enabled;
    public Triple filterState;
    public final SharingViewModel viewModel;

    public StationFilterLambda(SharingViewModel viewModel, Continuation completion) {
        super(6, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object stations, Object vehicles, Object selectedVehicle, Object enabled,
            Object filterState, Object completion) {
        List stationList = (List) stations;
        List vehicleList = (List) vehicles;
        SharingVehicle vehicle = (SharingVehicle) selectedVehicle;
        boolean booleanValue = (Boolean) enabled;
        Triple triple = (Triple) filterState;
        StationFilterLambda lambda = new StationFilterLambda(viewModel, (Continuation) completion);
        lambda.stations = stationList;
        lambda.vehicles = vehicleList;
        lambda.selectedVehicle = vehicle;
        lambda.enabled = booleanValue;
        lambda.filterState = triple;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List stations = this.stations;
        List vehicles = this.vehicles;
        SharingVehicle selected = selectedVehicle;
        boolean enabled = this.enabled;
        // The Triple is unpacked before the enabled check, so it must be non-null even when
        // filtering is off. Its third part may be any Number and is narrowed to an int.
        Triple filterState = this.filterState;
        List first = (List) filterState.getFirst();
        List second = (List) filterState.getSecond();
        int count = ((Number) filterState.getThird()).intValue();
        if (!enabled) {
            return EmptyList.INSTANCE;
        }
        List names = SharingViewModel.selectVisibleNames(viewModel, first, second, vehicles, count);
        if (names.isEmpty()) {
            // The input list itself is returned, not a copy.
            return stations;
        }
        ArrayList filtered = new ArrayList<>();
        for (Object element : stations) {
            Station station = (Station) element;
            boolean matches;
            // A selected vehicle with a vehicleId overrides the tag match: only stations whose
            // stationId equals that id are kept, so vehicleId S4 keeps station S4 whatever its
            // tags. With no selection or a null vehicleId, the tag branch runs.
            if ((selected != null ? selected.vehicleId : null) != null) {
                matches = station.stationId.equals(selected.vehicleId);
            } else {
                // keep the station when any of its tags is among the visible names
                Set nameSet = CollectionsKt.toSet(names);
                matches = false;
                for (Object tag : station.tags) {
                    if (nameSet.contains((String) tag)) {
                        matches = true;
                        break;
                    }
                }
            }
            if (matches) {
                filtered.add(element);
            }
        }
        // Station order is kept, and a non-empty names list can still give an empty result when no
        // station matches.
        return filtered;
    }
}
