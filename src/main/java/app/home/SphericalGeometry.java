/*
 * Spherical-earth helpers on LatLng: one sums signed edge terms to get a polygon's area in square
 * metres, and the other moves a point a given distance along a heading.
 */
package app.home;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public abstract class SphericalGeometry {
    public static double computePolygonArea(ArrayList arrayList) {
        int size = arrayList.size();
        double d = 0.0d;
        // Fewer than three points enclose no area, so the result is 0; the last point seeds the
        // previous vertex, which includes the closing edge back to the first point.
        if (size >= 3) {
            size--;
            LatLng last = (LatLng) arrayList.get(size);
            // Takes the tan of half the colatitude; each edge adds twice the atan2 of the
            // longitude step against the product of the two tans, which sums to the signed area on
            // a unit sphere.
            double tan = Math.tan((1.5707963267948966d - Math.toRadians(last.latitude)) / 2.0d);
            double radians = Math.toRadians(last.longitude);
            int count = arrayList.size();
            int i = 0;
            while (i < count) {
                LatLng latLng = (LatLng) arrayList.get(i);
                i++;
                double tan2 = Math.tan((1.5707963267948966d - Math.toRadians(latLng.latitude)) / 2.0d);
                double radians2 = Math.toRadians(latLng.longitude);
                double d2 = radians2 - radians;
                double d3 = tan * tan2;
                d += Math.atan2(Math.sin(d2) * d3, (Math.cos(d2) * d3) + 1.0d) * 2.0d;
                radians = radians2;
                tan = tan2;
            }
            // Scale by the squared earth radius in metres
            d *= 4.0589755678081E13;
        }
        // abs makes the result independent of whether the vertices run clockwise or not.
        return Math.abs(d);
    }

    public static LatLng offsetLatLng(LatLng latLng, double d, double d2) {
        // Distance divided by 6371009 gives the angular distance in radians, and d2 is a heading
        // in degrees from north; e.g. heading 0 and 111195 metres from the equator yields latitude
        // 1 degree with longitude unchanged.
        double d3 = d / 6371009.0d;
        double radians = Math.toRadians(d2);
        double radians2 = Math.toRadians(latLng.latitude);
        double radians3 = Math.toRadians(latLng.longitude);
        double cos = Math.cos(d3);
        double sin = Math.sin(d3);
        double sin2 = Math.sin(radians2);
        double cos2 = Math.cos(radians2) * sin;
        double cos3 = (Math.cos(radians) * cos2) + (cos * sin2);
        return new LatLng(Math.toDegrees(Math.asin(cos3)), Math.toDegrees(radians3 + Math.atan2(Math.sin(radians) * cos2, cos - (sin2 * cos3))));
    }
}
