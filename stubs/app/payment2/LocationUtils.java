// Obfuscated helper (R8-merged statics, no library holds it): a map LatLng as a device Location (for distances); only the members the app's files call.
package app.payment2;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public final class LocationUtils {
    private LocationUtils() {
    }

    public static Location toLocation(LatLng latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }
}
