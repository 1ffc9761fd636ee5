package app.payment2

import com.google.android.gms.maps.model.LatLng
import geo.ZonePolygon
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The zone sheet counts the vehicles standing in a zone with this test, on the zone's ring less its closing point. */
class MapGeometryTest {
    private val ring = ZonePolygon(listOf(LatLng(0.0, 0.0), LatLng(0.0, 1.0), LatLng(1.0, 1.0), LatLng(1.0, 0.0), LatLng(0.0, 0.0)), null)
        .points().apply { removeAt(size - 1) }

    @Test
    fun pointsInsideTheZoneCountThoseOutsideDoNot() {
        assertTrue(MapGeometry.isPointInPolygon(ring, LatLng(0.5, 0.5)))
        assertFalse(MapGeometry.isPointInPolygon(ring, LatLng(0.5, 1.5)))
        assertFalse(MapGeometry.isPointInPolygon(ring, LatLng(1.5, 0.5)))
    }

    @Test
    fun aPointLevelWithTheCornersIsNotCountedOncePerEdge() {
        // West of the zone, level with its two top corners: three edges meet that latitude.
        assertFalse(MapGeometry.isPointInPolygon(ring, LatLng(1.0, -0.5)))
    }
}
