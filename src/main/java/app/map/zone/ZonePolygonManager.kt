/*
 * Keeps the map's zone polygons and their center markers in step with a list of zone states.
 * updatePolygons first drops zones too small for the current map size. It then removes polygons
 * whose zone is gone or out of view, and patches the points and colors of the rest through their
 * delegates. Finally it adds polygons for visible zones that have none. Both are tracked in maps
 * keyed by zone primaryKey, which polygonsAt reads for hit testing and clear empties.
 */
package app.map.zone

import C8.a_2
import E8.g_2
import G8.b_2
import G8.l
import G8.m_2
import G8.p_2
import G8.q_2
import android.content.Context
import android.graphics.Color
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import zones.ZoneEntityState
import kotlin.math.max
import kotlin.math.min
import tormevan.rider.data.app.ZoneSettings
import tormevan.rider.database.zone.ZoneEntity
import v8.d_2
import app.payment2.CardFormHelpers
import app.payment2.MapGeometry
import app.payment2.MarkerHitTester
import app.payment2.RideEndMapper
import app.payment2.boundsOf
import app.payment2.isBoundsInView

class ZonePolygonManager {

    /**
     * Loaded on the first createMarker call and reused for every marker after that.
     */
    private var zoneIcon: b_2? = null

    private val polygons = HashMap<String, p_2>()
    /**
     * markers only gets entries for inactive zones that also have a polygon, and an entry is
     * removed whenever its polygon is.
     */
    private val markers = HashMap<String, l>()

    fun updatePolygons(map: g_2, context: Context, zones: List<ZoneEntityState>, zoneSettings: ZoneSettings) {
        val polygonsToRemove = mutableListOf<String>()

        val mapSide = MapGeometry.measureBoundsSide(map)
        // Picks the rule with the largest minMapSide still below the measured side. With rules at
        // 1000 and 5000 and a side of 3000, the 1000 rule's minAreaSquareMeters applies; at 6000
        // the 5000 rule's applies. Below every rule the result is null.
        val fitRuleArea = zoneSettings.renderRules
            .filter { it.minMapSide < mapSide }
            .maxByOrNull { it.minMapSide }
            ?.minAreaSquareMeters

        // Zones whose area does not exceed the threshold get no polygon, and with a null threshold
        // every zone is kept.
        val zones = if (fitRuleArea != null) zones.filter { it.zone.areaSquareMeters > fitRuleArea } else zones
        val zoomLevel = zoneSettings.zoomLevel

        // reuse and remove
        polygons.forEach { (id, polygon) ->
            val zoneEntityState = zones.find { it.zone.primaryKey == id }
            // Polygons whose zone is no longer in the filtered list leave the map, and their
            // markers are dropped after the loop.
            if (zoneEntityState == null) {
                polygon.c(null)
                // remove the polygon from the map through its delegate
                try {
                    val delegate: a_2 = polygon.a as d_2
                    delegate.d0(delegate.b0(), 1)
                } catch (e: RemoteException) {
                    throw A8.b_2(e, 0)
                }
                polygonsToRemove.add(id)
                return@forEach
            }
            val zone = zoneEntityState.zone
            val points = zone.area.points()
            val bounds = points.boundsOf()
            // A zone that is still listed but out of view for the zoom level is removed the same
            // way. It returns through the add pass once it is in view again.
            if (isBoundsInView(zoomLevel, map, bounds).not()) {
                polygon.c(null)
                // remove the polygon from the map through its delegate
                try {
                    val delegate: a_2 = polygon.a as d_2
                    delegate.d0(delegate.b0(), 1)
                } catch (e: RemoteException) {
                    throw A8.b_2(e, 0)
                }
                polygonsToRemove.add(id)
                return@forEach
            }
            // The point list is written to the delegate only when it differs from the zone's
            // current points.
            if (polygon.a() != points) {
                try {
                    val delegate: a_2 = polygon.a as d_2
                    val parcel = delegate.b0()
                    parcel.writeTypedList(points)
                    delegate.d0(parcel, 3)
                } catch (e: RemoteException) {
                    throw A8.b_2(e, 0)
                }
            }

            val newFillColor = Color.parseColor("#${fillColor(zone)}")
            // The current fill color is read back from the delegate and the reply parcel recycled.
            // A new color is written only on change, and the stroke below follows the same read,
            // compare and write steps.
            val currentFillColor = try {
                val delegate: a_2 = polygon.a as d_2
                val parcel = delegate.a0(delegate.b0(), 10)
                val color = parcel.readInt()
                parcel.recycle()
                color
            } catch (e: RemoteException) {
                throw A8.b_2(e, 0)
            }
            if (currentFillColor != newFillColor) {
                try {
                    val delegate: a_2 = polygon.a as d_2
                    val parcel = delegate.b0()
                    parcel.writeInt(newFillColor)
                    delegate.d0(parcel, 9)
                } catch (e: RemoteException) {
                    throw A8.b_2(e, 0)
                }
            }

            // Active zones stroke with their fill color behind a 1A alpha prefix, while inactive
            // zones share one fixed stroke color.
            val newStrokeColor = if (zoneEntityState.isActive) Color.parseColor("#1A${fillColor(zoneEntityState.zone)}") else Color.parseColor("#66CFD0D2")
            val currentStrokeColor = try {
                val delegate: a_2 = polygon.a as d_2
                val parcel = delegate.a0(delegate.b0(), 12)
                val color = parcel.readInt()
                parcel.recycle()
                color
            } catch (e: RemoteException) {
                throw A8.b_2(e, 0)
            }
            if (currentStrokeColor != newStrokeColor) {
                try {
                    val delegate: a_2 = polygon.a as d_2
                    val parcel = delegate.b0()
                    parcel.writeInt(newStrokeColor)
                    delegate.d0(parcel, 11)
                } catch (e: RemoteException) {
                    throw A8.b_2(e, 0)
                }
            }

            // The marker is always dropped and is recreated at the bounds center only for inactive
            // zones, so a zone that turns active loses its marker.
            markers.remove(zone.primaryKey)?.also(MarkerHitTester::resetMarker)
            if (zoneEntityState.isActive.not()) {
                createMarker(map, bounds.center)?.also { markers[zone.primaryKey] = it }
            }
        }

        polygonsToRemove.forEach(polygons::remove)
        // Markers of removed polygons are reset too, which keeps both maps keyed to the same
        // zones.
        polygonsToRemove.forEach { markers.remove(it)?.also(MarkerHitTester::resetMarker) }


        // add
        zones.forEach { zoneEntityState ->
            val zone = zoneEntityState.zone
            // Only zones without a polygon that are in view get added; zones kept by the pass
            // above are skipped.
            if (polygons[zone.primaryKey] == null) {
                val points = zone.area.points()
                val bounds = points.boundsOf()
                if (isBoundsInView(zoomLevel, map, bounds)) {
                    // Colors are derived exactly as in the reuse pass, so a new polygon matches an
                    // updated one.
                    val polygon = q_2().apply {
                        points.forEach { a.add(it) }
                        i = true
                        d = Color.parseColor("#${fillColor(zone)}")
                        val strokeColor = if (zoneEntityState.isActive) Color.parseColor("#1A${fillColor(zoneEntityState.zone)}") else Color.parseColor("#66CFD0D2")
                        e = strokeColor
                        c = RideEndMapper.d(2f, context)
                        f = zone.priority
                    }
                    map.b(polygon).apply {
                        c(zone)
                        polygons[zone.primaryKey] = this
                    }
                    if (zoneEntityState.isActive.not()) {
                        createMarker(map, bounds.center)?.also { markers[zone.primaryKey] = it }
                    }
                }
            }
        }
    }

    /**
     * A null result from map.a leaves the zone without a marker entry.
     */
    private fun createMarker(map: g_2, position: LatLng): l? {
        // zone marker background drawable
        if (zoneIcon == null) zoneIcon = CardFormHelpers.fromResource(2131231387)
        return map.a(
            m_2().apply {
                a = position
                e = 0.5f
                f = 0.5f
                d = zoneIcon
                n = 0f
            },
        )
    }

    /**
     * Tests every tracked polygon with containsPoint and returns the matches in HashMap order, or
     * an empty list when none contain the point.
     */
    fun polygonsAt(point: LatLng): ArrayList<p_2> {
        val newPolygons = ArrayList<p_2>()

        polygons.forEach { (_, polygon) ->
            if (containsPoint(polygon, point)) newPolygons.add(polygon)
        }

        return newPolygons
    }

    /**
     * Removes every polygon from the map, resets every marker and empties both maps, so the next
     * updatePolygons adds everything fresh.
     */
    fun clear() {
        polygons.forEach { (_, value) ->
            value.c(null)
            // remove the polygon from the map through its delegate
            try {
                val delegate: a_2 = value.a as d_2
                delegate.d0(delegate.b0(), 1)
            } catch (e: RemoteException) {
                throw A8.b_2(e, 0)
            }
        }
        polygons.clear()
        markers.forEach { (_, value) ->
            MarkerHitTester.resetMarker(value)
        }
        markers.clear()
    }

    companion object {
        /**
         * A set color is always used. A ParkZone without one gets 21C378 and any other type gets
         * FB4747. The result has no '#', so callers prepend '#' or '#1A' before parsing.
         */
        private fun fillColor(zone: ZoneEntity): String {
            return when (zone.type) {
                "ParkZone" -> zone.color ?: "21C378"
                else -> zone.color
            } ?: "FB4747"
        }

        /**
         * Counts the polygon edges crossed by a ray from the point toward larger longitude, and an
         * odd count means inside. Take a square with corners at latitudes and longitudes 0 and 10
         * and the point at (5, 5). Only the edge at longitude 10 counts, because the edge at 0
         * lies west of the point, so one crossing gives true.
         */
        fun containsPoint(p: p_2, v: LatLng): Boolean {
            val polyPoints = p.a()

            // The last point is dropped, and the wrap to index 0 closes the ring so each edge
            // joins a point to the next.
            polyPoints.removeAt(polyPoints.size - 1)
            var intersections = 0
            polyPoints.forEachIndexed { i, vertAj ->
                val vertAjIdx = if (i + 1 >= polyPoints.size) 0 else i + 1
                val vertBj = polyPoints[vertAjIdx]

                var lngLower = vertAj.longitude
                var lngMid = v.longitude
                var lngUpper = vertBj.longitude

                var latLower = vertAj.latitude
                var latUpper = vertBj.latitude
                // Endpoints are ordered so latLower is the southern end, and each longitude stays
                // paired with its latitude.
                if (vertAj.latitude > vertBj.latitude) {
                    val tempLat = latLower
                    latLower = vertBj.latitude
                    latUpper = tempLat
                    lngLower = vertBj.longitude
                    lngUpper = vertAj.longitude
                } else {
                    lngUpper = vertBj.longitude
                }

                if (lngMid < 0 || lngLower < 0 || lngUpper < 0) {
                    lngMid += 360
                    lngLower += 360
                    lngUpper += 360
                }
                var latMid = v.latitude
                // A point exactly at an endpoint latitude is nudged north, so a vertex shared by
                // two edges is not counted by both.
                if (latMid == latLower || latMid == latUpper) latMid += 0.00000001

                // Edges whose latitude span misses the point, or that lie wholly west of it,
                // cannot cross the ray. An edge wholly east of the point always does.
                val edgeOutOfRange = latMid > latUpper || latMid < latLower
                val edgeDueEastVector = lngMid > max(lngLower, lngUpper)
                if (edgeOutOfRange || edgeDueEastVector) return@forEachIndexed

                if (lngMid < min(lngLower, lngUpper)) {
                    intersections += 1
                    return@forEachIndexed
                }

                // For an edge beside the point, the slope from the lower end to the point is
                // compared with the edge's slope, and equal longitudes give infinity. For an edge
                // from (0,0) to (10,10) and the point (5,2), the edge slope is 1 and the point
                // slope is 2.5, so the edge counts.
                val distFromUpperToLngMid = if (lngLower == lngUpper) Double.POSITIVE_INFINITY else (latUpper - latLower) / (lngUpper - lngLower)
                val distFromLowerToLngMid = if (lngLower == lngMid) Double.POSITIVE_INFINITY else (latMid - latLower) / (lngMid - lngLower)
                if (distFromLowerToLngMid >= distFromUpperToLngMid) intersections += 1
            }
            return intersections % 2 == 1
        }
    }
}
