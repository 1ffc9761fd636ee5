/*
 * Holds the looking-for-driver screen's arguments in four final fields. Equality and hashing cover
 * all four fields, so two argument sets built from the same ride, stops, seats and note compare
 * equal and hash alike.
 */
package tormevan.app.ui.screens.home.taxi.lookingdriver;

import java.util.Objects;

/** The looking-for-driver screen's arguments: the requested ride, its stops in order, its seats and the search note. */
public final class TaxiLookingDriverArgs {
    public final int rideId;
    public final java.util.List<com.google.android.gms.maps.model.LatLng> places;
    public final int seats;
    public final String searchInfo;

    public TaxiLookingDriverArgs(int rideId, java.util.List<com.google.android.gms.maps.model.LatLng> places, int seats, String searchInfo) {
        this.rideId = rideId;
        this.places = places;
        this.seats = seats;
        this.searchInfo = searchInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TaxiLookingDriverArgs)) return false;
        TaxiLookingDriverArgs other = (TaxiLookingDriverArgs) o;
        // Objects.equals boxes rideId and seats but still compares them by value. The places list
        // is compared element by element in order, so the same stops in another order make the
        // arguments unequal.
        return Objects.equals(rideId, other.rideId) && Objects.equals(places, other.places) && Objects.equals(seats, other.seats) && Objects.equals(searchInfo, other.searchInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal arguments always share a
        // hash.
        return Objects.hash(rideId, places, seats, searchInfo);
    }
}
