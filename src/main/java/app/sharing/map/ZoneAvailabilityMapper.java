/*
 * Suspend step that turns zones into ZoneEntityState entries, marking each as selectable or not.
 * It first picks the vehicle type names to show, then keeps only zones that serve one of them. It
 * then checks each kept zone's parking limits against SharingViewModel.hasEnoughVehicles; a zone
 * for which that reports true becomes unselectable. invoke builds a fresh mapper per call, copies
 * its five inputs into fields and runs invokeSuspend at once.
 */
package app.sharing.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import tormevan.rider.data.vehicle.SharingVehicle;
import tormevan.rider.database.zone.ParkingLimit;
import tormevan.rider.database.zone.ZoneEntity;

import zones.ZoneEntityState;

public final class ZoneAvailabilityMapper extends Wh.i_2 implements fi.h_2 {
    public final SharingViewModel viewModel;
    public List zones;
    public List vehicleIds;
    /**
     * Pair whose a is the full vehicle list, possibly null, and whose b is the pricing packages
     * passed on to hasEnoughVehicles.
     */
    public Ph.i_2 vehicleData;
    public List areas;
    public String limitKey;

    public ZoneAvailabilityMapper(SharingViewModel sharingViewModel, Uh.d_2 continuation) {
        super(6, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Object invoke(Object zonesValue, Object vehicleIdsValue, Object vehicleDataValue, Object areasValue,
            Object limitKeyValue, Object continuationValue) {
        List zones = (List) zonesValue;
        List vehicleIds = (List) vehicleIdsValue;
        Ph.i_2 vehicleData = (Ph.i_2) vehicleDataValue;
        List areas = (List) areasValue;
        String limitKey = (String) limitKeyValue;
        Uh.d_2 continuation = (Uh.d_2) continuationValue;
        
        ZoneAvailabilityMapper mapper = new ZoneAvailabilityMapper(this.viewModel, continuation);
        mapper.zones = zones;
        mapper.vehicleIds = vehicleIds;
        mapper.vehicleData = vehicleData;
        mapper.areas = areas;
        mapper.limitKey = limitKey;
        return mapper.invokeSuspend(Ph.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        app.home.Z_2.c(previousResult);
        
        List zones = this.zones;
        List vehicleIds = this.vehicleIds;
        Ph.i_2 vehicleData = this.vehicleData;
        List areas = this.areas;
        String limitKey = this.limitKey;

        List allVehicles = (List) vehicleData.a;
        List pricingPackages = (List) vehicleData.b;

        List visibleNames;
        // With vehicles selected, only one name is used: the type of the first vehicle in
        // allVehicles whose id is in vehicleIds. The search stops at that vehicle even if its type
        // is null, and the name keeps its initial value when allVehicles is null.
        if (!((Collection) vehicleIds).isEmpty()) {
            String singleVehicleName = "";
            if (allVehicles != null) {
                Iterator iterator = ((Iterable) allVehicles).iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    int id = ((SharingVehicle) element).id;
                    if (vehicleIds.contains(Integer.valueOf(id))) {
                        SharingVehicle vehicle = (SharingVehicle) element;
                        if (vehicle != null) {
                            String name = vehicle.vehicleType;
                            if (name != null) {
                                singleVehicleName = name;
                            }
                        }
                        break;
                    }
                }
            }
            visibleNames = Collections.singletonList(singleVehicleName);
        } else {
            // With no vehicle ids the view model chooses the names, given -1 as its last argument.
            visibleNames = SharingViewModel.selectVisibleNames(this.viewModel, allVehicles, vehicleIds, areas, -1);
        }

        List<ZoneEntity> filteredZones = zones;
        // An empty name list skips filtering and keeps every zone. Otherwise a zone stays when any
        // of its vehicle types is a visible name: with names [scooter], types [bike, scooter] stay
        // and [bike] is dropped.
        if (!visibleNames.isEmpty()) {
            ArrayList filtered = new ArrayList();
            Iterator it = ((Iterable) zones).iterator();
            while (it.hasNext()) {
                Object element = it.next();
                ZoneEntity zone = (ZoneEntity) element;
                boolean matches = false;
                Iterator typeIt = ((Iterable) zone.getVehicleTypes()).iterator();
                while (typeIt.hasNext()) {
                    String type = (String) typeIt.next();
                    if (visibleNames.contains(type)) {
                        matches = true;
                    }
                }

                if (matches) {
                    filtered.add(element);
                }
            }
            filteredZones = filtered;
        }
        
        ArrayList result = new ArrayList(Qh.p_2.p(filteredZones, 10));
        Iterator iterator = ((Iterable) filteredZones).iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                ZoneEntity zone = (ZoneEntity) element;
                boolean isSelectable = true;
                
                // When allVehicles is null, no limit is checked and every zone is selectable.
                if (allVehicles != null) {
                    SharingViewModel vm = this.viewModel;
                    String key = limitKey;
                    if (key != null) {
                        List parkingLimits = zone.getParkingLimits();
                        if (parkingLimits != null) {
                            Iterator limitIt = ((Iterable) parkingLimits).iterator();
                            ParkingLimit matchingLimit;
                            while (true) {
                                if (limitIt.hasNext()) {
                                    Object limitElement = limitIt.next();
                                    ParkingLimit limit = (ParkingLimit) limitElement;
                                    // Only the first limit whose vehicleType equals limitKey
                                    // counts; later limits for the same type are ignored.
                                    if (limit.vehicleType.equals(limitKey)) {
                                        matchingLimit = limit;
                                        break;
                                    }
                                } else {
                                    matchingLimit = null;
                                    break;
                                }
                            }
                            
                            // With no matching limit, or no limit list, the zone stays selectable.
                            if (matchingLimit != null) {
                                String areaId = zone.getArea().getId();
                                // The zone's area id, the key, the vehicle lists, the pricing
                                // packages and the limit's value go to hasEnoughVehicles; a true
                                // answer makes the zone unselectable.
                                boolean hasEnough = SharingViewModel.hasEnoughVehicles(vm, areaId, 
                                    key, allVehicles, vehicleIds, pricingPackages, matchingLimit.limit);
                                isSelectable = !hasEnough;
                            }
                        }
                    } else {
                        // The loop overwrites this value whenever the list is non-empty, so an
                        // empty or null list leaves hasAny false and the zone selectable.
                        boolean hasAny = false;
                        List limits = zone.getParkingLimits();
                        if (limits != null) {
                            hasAny = !((Collection) limits).isEmpty();
                        }
                        
                        // Without a key every limit is checked until one is reached
                        List allLimits = zone.getParkingLimits();
                        if (allLimits != null) {
                            Iterator limitIt = allLimits.iterator();
                            while (limitIt.hasNext()) {
                                ParkingLimit limit = (ParkingLimit) limitIt.next();
                                String areaId = zone.getArea().getId();
                                // Each limit is checked with its own vehicleType and value in list
                                // order; with limits for bike then scooter, a true result for bike
                                // stops the loop before scooter is checked.
                                hasAny = SharingViewModel.hasEnoughVehicles(vm, areaId, 
                                    limit.vehicleType, allVehicles, vehicleIds, pricingPackages, limit.limit);
                                if (hasAny) {
                                    break;
                                }
                            }
                        }
                        
                        // With a non-empty limit list, this is true when any limit is reached.
                        isSelectable = !hasAny;
                    }
                }
                
                // One state is added per filtered zone, in the filtered order.
                ZoneEntityState state = new ZoneEntityState(zone, isSelectable);
                result.add(state);
            } else {
                break;
            }
        }

        return result;
    }
}
