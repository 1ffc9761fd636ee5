package tormevan.core.data.map

/** The label a zone shows on the map, at coordinates; id is the zone's. */
data class ZoneBadge(@JvmField val id: Int? = null, @JvmField val text: String = "", @JvmField val coordinates: Coordinates = Coordinates()) {
    /** The badge's text, as the rental card names it. */
    val label: String get() = text
}
