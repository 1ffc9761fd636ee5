/*
 * Compares vehicles by their distance from a fixed origin Location, for three vehicle types either
 * on their own or as the third element of a Triple. Kinds 0 and 1 handle RentalVehicle, 2 and 3
 * SharingVehicle, and 4 and any other value TaxiVehicle. The even kinds read the vehicle from a
 * Triple. The two distances are passed to NullableComparisons.compareNullsFirst, whose result is
 * returned.
 */
package app.map.rental;

import android.location.Location;

import java.util.Comparator;

import kotlin.Triple;

import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.taxi.TaxiVehicle;
import tormevan.rider.data.vehicle.SharingVehicle;

import app.home.NullableComparisons;
import app.payment2.MarkerHelper;

public final class VehicleDistanceComparator implements Comparator {
    public final int kind;
    /**
     * Fixed at construction, so ordering from another point needs a new comparator.
     */
    public final Location $origin;

    public VehicleDistanceComparator(Location location, int i) {
        this.kind = i;
        this.$origin = location;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Location location = this.$origin;
                // Only the Triple's third element decides the order; the first and second are not
                // read.
                return NullableComparisons.compareNullsFirst(((RentalVehicle) ((Triple) obj).getThird()).position.getLocation().distanceTo(location), ((RentalVehicle) ((Triple) obj2).getThird()).position.getLocation().distanceTo(location));
            case 1:
                Location location2 = this.$origin;
                // Rental and taxi distances come from Location.distanceTo in meters as primitive
                // floats, so those branches never pass a null distance.
                return NullableComparisons.compareNullsFirst(((RentalVehicle) obj).position.getLocation().distanceTo(location2), ((RentalVehicle) obj2).position.getLocation().distanceTo(location2));
            case 2:
                Location location3 = this.$origin;
                // Sharing distances come from MarkerHelper.distanceFrom instead of distanceTo.
                return NullableComparisons.compareNullsFirst(MarkerHelper.distanceFrom((SharingVehicle) ((Triple) obj).getThird(), location3), MarkerHelper.distanceFrom((SharingVehicle) ((Triple) obj2).getThird(), location3));
            case 3:
                Location location4 = this.$origin;
                return NullableComparisons.compareNullsFirst(MarkerHelper.distanceFrom((SharingVehicle) obj, location4), MarkerHelper.distanceFrom((SharingVehicle) obj2, location4));
            case 4:
                Location location5 = this.$origin;
                return NullableComparisons.compareNullsFirst(((TaxiVehicle) ((Triple) obj).getThird()).position.getLocation().distanceTo(location5), ((TaxiVehicle) ((Triple) obj2).getThird()).position.getLocation().distanceTo(location5));
            default:
                // Every kind outside 0 to 4 lands here and treats both arguments as TaxiVehicle;
                // any other type throws ClassCastException.
                Location location6 = this.$origin;
                return NullableComparisons.compareNullsFirst(((TaxiVehicle) obj).position.getLocation().distanceTo(location6), ((TaxiVehicle) obj2).position.getLocation().distanceTo(location6));
        }
    }
}
