package text

/** Row ids of stored zones: the zone type and the server id, so that ids of different kinds never clash. */
object IdBuilder {
    @JvmStatic
    fun build(id: Int, type: String): String = "$type-$id"
}
