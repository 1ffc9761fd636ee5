package zones

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import map.LocationState
import tormevan.rider.database.zone.ZoneEntity

/** How zones are drawn: fill and outline colours (ARGB) and the outline's width in pixels. */
data class ZoneStyle(val fillColor: Int, val strokeColor: Int, val strokeWidth: Float)

/** Zoom from which the zones' badges (their names) show. */
const val BADGE_ZOOM = 11f

/**
 * Draws [zones] on the map in [style]; a tap on a zone calls [onZoneClick]. The badges show once
 * the camera, at rest ([cameraIdleCount] counts its stops), is close enough.
 */
@Composable
fun ZonesLayer(locationState: LocationState, onZoneClick: () -> Unit, style: ZoneStyle, zones: List<ZoneEntity>, cameraIdleCount: Int) {
    val map = locationState.map ?: return
    DisposableEffect(locationState, zones, style) {
        val polygons: List<Polygon> = zones.filter { it.area.points().size > 2 }.map { zone ->
            map.addPolygon(PolygonOptions().addAll(zone.area.points()).fillColor(style.fillColor)
                .strokeColor(style.strokeColor).strokeWidth(style.strokeWidth).clickable(true))
        }
        map.setOnPolygonClickListener { onZoneClick() }
        onDispose {
            polygons.forEach(Polygon::remove)
            map.setOnPolygonClickListener(null)
        }
    }
    DisposableEffect(locationState, zones, cameraIdleCount) {
        val badges: List<Marker> = if (map.cameraPosition.zoom >= BADGE_ZOOM) {
            zones.mapNotNull { zone -> zone.badge?.let { map.addMarker(MarkerOptions().position(it.coordinates.toLatLng()).title(it.text)) } }
        } else emptyList()
        onDispose { badges.forEach(Marker::remove) }
    }
}
