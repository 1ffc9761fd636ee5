/*
 * Geometry and camera helpers for a GoogleMap. They pack float pairs into longs, test whether a
 * point lies in a polygon, measure the visible region, interpolate LatLngs, and move the camera
 * with a minimum zoom or with padding that shrinks until it fits.
 */
package app.payment2;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import text.StringUtils2;

public abstract class MapGeometry {
    public static final int ZERO = 0;

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    public static final long packFloats(float f, float f2) {
        // The low word is masked so that sign extension of a negative bit pattern cannot overwrite
        // the high word. Raw bits keep NaN patterns intact.
        return (((long)Float.floatToRawIntBits(f)) << 32) | (((long)Float.floatToRawIntBits(f2)) & 4294967295L);
    }

    public static final void moveCameraToLocation(GoogleMap state, Location location) {
        LatLng latLng = LocationMapper.toLatLng(location);
        float f = state.getCameraPosition().zoom;
        // The current zoom is kept when above 15 and raised to 15 otherwise: zoom 12 moves at 15,
        // and zoom 17 stays 17.
        state.moveCamera(CameraUpdates.newLatLngZoom(latLng, f > 15.0f ? f : 15.0f));
    }

    /**
     * The tag is cleared before the shape is removed, so it stays cleared even if that fails.
     */
    public static final void removeShape(Polygon shape) {
        shape.setTag(null);
        shape.remove();
    }

    // Ray casting: counts the polygon edges crossed; an odd count means the point is inside.
    public static final boolean isPointInPolygon(ArrayList<LatLng> arrayList, LatLng latLng) {
        // An empty list has no edges and returns false. Each vertex pairs with the next one, and
        // the last wraps to the first.
        int size = arrayList.size();
        int i = 0;
        int crossings = 0;
        while (i < size) {
            LatLng latLng2 = arrayList.get(i);
            i++;
            LatLng latLng3 = arrayList.get(i >= arrayList.size() ? 0 : i);
            double d3 = latLng2.longitude;
            double d4 = latLng3.longitude;
            double d5 = latLng2.latitude;
            double d6 = latLng3.latitude;
            // The endpoints are ordered by latitude, with their longitudes swapped along with
            // them, so d5 is always the lower latitude of the edge.
            if (d5 > d6) {
                double swapLat = d5;
                d5 = d6;
                d6 = swapLat;
                double swapLng = d4;
                d4 = d3;
                d3 = swapLng;
            }
            double d7 = latLng.longitude;
            // If any of the three longitudes is negative, all three are shifted by 360 so they are
            // compared on the same scale.
            if (d7 < 0.0d || d3 < 0.0d || d4 < 0.0d) {
                d7 += 360.0d;
                d3 += 360.0d;
                d4 += 360.0d;
            }
            double d9 = latLng.latitude;
            if (d9 == d5 || d9 == d6) {
                // A point level with a vertex is nudged upward so that the vertex is not counted
                // once for each edge that meets it.
                d9 += 1.0E-8d;
            }
            // The ray runs toward larger longitudes. Edges wholly at smaller longitude are
            // skipped, edges wholly beyond count, and the rest compare slopes. Example: point
            // (5,5) in the square (0,0),(0,10),(10,10),(10,0) crosses only the edge at longitude
            // 10, so a count of 1 means inside.
            if (!(d9 > d6) && !(d9 < d5) && !(d7 > Math.max(d3, d4))) {
                if (!(d7 < Math.min(d3, d4))) {
                    double pointSlope = Double.POSITIVE_INFINITY;
                    double edgeSlope = d3 == d4 ? Double.POSITIVE_INFINITY : (d6 - d5) / (d4 - d3);
                    if (d3 != d7) {
                        pointSlope = (d9 - d5) / (d7 - d3);
                    }
                    if (!(pointSlope >= edgeSlope)) {
                        continue;
                    }
                }
                crossings++;
            }
        }
        return crossings % 2 == 1;
    }

    public static final float measureBoundsSide(GoogleMap state) {
        LatLngBounds latLngBounds = state.getProjection().getVisibleRegion().latLngBounds;
        Location location = LocationUtils.toLocation(latLngBounds.getCenter());
        Location location2 = LocationUtils.toLocation(latLngBounds.southwest);
        // Giving the southwest corner the center latitude measures the east-west half-width.
        // Giving it the center longitude measures the north-south half-height. Both are in meters,
        // and the smaller is returned.
        location2.setLatitude(location.getLatitude());
        float distanceTo = location.distanceTo(location2);
        Location location3 = LocationUtils.toLocation(latLngBounds.southwest);
        location3.setLongitude(location.getLongitude());
        return Math.min(distanceTo, location.distanceTo(location3));
    }

    public static final long halvePacked(long j) {
        // Example: the packed pair (8, 3) becomes (4, 1.5).
        return packFloats(Float.intBitsToFloat((int)(j >> 32)) / 2.0f, Float.intBitsToFloat((int)(j & 4294967295L)) / 2.0f);
    }

    public static final LatLng interpolateLatLng(float f, LatLng latLng, LatLng latLng2) {
        // f is the fraction of the way from the first point to the second: 0.5 between latitudes
        // 10 and 20 gives 15. Values outside 0..1 extrapolate.
        return new LatLng(((latLng2.latitude - latLng.latitude) * ((double)f)) + latLng.latitude, ((latLng2.longitude - latLng.longitude) * ((double)f)) + latLng.longitude);
    }

    public static final void animateWithPadding(int i, GoogleMap state, LatLngBounds latLngBounds) {
        try {
            state.moveCamera(CameraUpdates.newLatLngBounds(latLngBounds, i));
        } catch (Exception e) {
            boolean z = true;
            // Only the padding-too-large error with positive padding is retried. Any other
            // failure, or one at zero padding, is recorded with Crashlytics.
            if (i > 0) {
                String message = e.getMessage();
                if (message == null || !StringUtils2.contains(message, "Padding must be less than half the screen", false)) {
                    z = false;
                }
                if (z) {
                    // Retry with a third of the padding, dropping it entirely below 10
                    animateWithPadding(i / 3 >= 10 ? i / 3 : 0, state, latLngBounds);
                    return;
                }
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
