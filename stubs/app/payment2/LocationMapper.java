// Obfuscated helper (R8-merged statics, no library holds it): a device Location as a map LatLng; only the members the app's files call.
package app.payment2;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public final class LocationMapper {
    private LocationMapper() {
    }

    public static LatLng toLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
