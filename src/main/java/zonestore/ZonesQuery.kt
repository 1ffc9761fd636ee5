package zonestore

import app.database.ZoneDao
import java.util.concurrent.Callable
import tormevan.rider.database.zone.ZoneEntity

/** The stored zones, read again on each call: kind 1 only those of the sharing flow, else all. */
class ZonesQuery(private val dao: ZoneDao, private val kind: Int) : Callable<List<ZoneEntity>> {
    override fun call(): List<ZoneEntity> = dao.zones(if (kind == 1) "SHARING" else null)
}
