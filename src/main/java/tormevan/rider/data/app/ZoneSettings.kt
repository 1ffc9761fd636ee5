package tormevan.rider.data.app

import com.squareup.moshi.Json

/** How the map draws zones: the smallest zoom that shows them, and the smallest zone area drawn per visible map side. */
data class ZoneSettings(
    @param:Json(name = "zoom_level") val zoomLevel: Float = 0f,
    @param:Json(name = "render_rules") val renderRules: List<ZoneRenderRule> = emptyList(),
)

/** Zones smaller than [minAreaSquareMeters] are left out while the visible map side exceeds [minMapSide] metres. */
data class ZoneRenderRule(
    @param:Json(name = "min_map_side") val minMapSide: Float,
    @param:Json(name = "min_area_square_meters") val minAreaSquareMeters: Double,
)
