package zones

import app.database.ZoneDao

/**
 * What the zone actions work with: the zones endpoint, the zone table (cleared through zoneDao,
 * written through zoneStore) and the store of which fleet and language the stored zones are for.
 */
class ZonesRepository(
    @JvmField val api: ZonesApi,
    @JvmField val zoneDao: ZoneDao,
    @JvmField val locationStore: ZonesStateStore,
) {
    @JvmField val zoneStore: ZoneDao = zoneDao
}
