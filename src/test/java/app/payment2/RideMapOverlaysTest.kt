/*
 * Tests that a tap on a drawn shape reaches the zone sheet only when the shape is tagged with a
 * ZoneEntity.
 */
package app.payment2

import geo.ZonePolygon
import org.junit.Assert.assertEquals
import org.junit.Test
import tormevan.core.data.map.Area
import tormevan.rider.database.zone.ZoneEntity

/** A tap on a drawn shape opens the zone sheet only for a zone's shape. */
class RideMapOverlaysTest {
    @Test
    fun onlyShapesOfZonesReachTheZoneSheet() {
        val zone = ZoneEntity("ParkZone-1", 1, "ParkZone", Area(), 0)
        val shape = ZonePolygon(emptyList(), zone)
        val opened = mutableListOf<Pair<ZoneEntity, ZonePolygon>>()
        RideMapOverlays.dispatchZoneClick(shape) { opened += it }
        RideMapOverlays.dispatchZoneClick(ZonePolygon(emptyList(), "a station")) { opened += it }
        RideMapOverlays.dispatchZoneClick(ZonePolygon(emptyList(), null)) { opened += it }
        // Only the zone-tagged shape was passed on, as a pair with its own shape. The shapes
        // tagged with a string or with null were dropped.
        assertEquals(listOf(zone to shape), opened)
    }
}
