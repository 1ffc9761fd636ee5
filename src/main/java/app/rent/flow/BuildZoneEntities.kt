package app.rent.flow

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import tormevan.rider.data.rent.RentZonesResponse
import tormevan.rider.database.zone.ZoneEntity

/**
 * Flattens the six zone lists of one response into entities, saves them, then writes settings.
 */
private suspend fun buildZoneEntities(
    repository: RentalRepository,
    response: RentZonesResponse,
    zoneListHolder: Ref.ObjectRef<String>,
    fleetHolder: Ref.ObjectRef<Int>,
) {
    // List order is fixed: park, speed-limit, bonus, paid-parking, no-park, then no-go zones.
    // Empty lists add nothing, so an empty response still saves an empty list.
    val entities = mutableListOf<ZoneEntity>().apply {
        addAll(
            elements = response.parkZones.map { zone ->
                val mappedZone = zone.area.points()
                // Only park zones carry rules, tier and dailyLimit; exit is always null here.
                ZoneEntity(
                    zoneName = ZoneNameFormatter.format(zone.zoneId, "ParkZone"),
                    zoneId = zone.zoneId,
                    zoneType = "ParkZone",
                    mapping = zone.area,
                    zoneSize = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    zoneActive = zone.zoneActive,
                    zoneStatus = zone.zoneStatus,
                    zoneCreatedAt = zone.zoneCreatedAt,
                    nightLimit = zone.nightLimit,
                    startsAt = zone.startsAt,
                    rules = zone.rules,
                    exit = null,
                    zones = "RENTAL",
                    tier = zone.tier,
                    dailyLimit = zone.dailyLimit,
                )
            },
        )
        addAll(
            elements = response.speedLimitZones.map { zone ->
                val mappedZone = zone.area.points()
                val mapping = zone.area
                // Speed-limit zones keep exit but never rules, tier or dailyLimit.
                ZoneEntity(
                    zoneName = ZoneNameFormatter.format(zone.zoneId, "SpeedLimitZone"),
                    zoneId = zone.zoneId,
                    zoneType = "SpeedLimitZone",
                    mapping = mapping,
                    zoneSize = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    zoneActive = zone.zoneActive,
                    zoneStatus = zone.zoneStatus,
                    zoneCreatedAt = zone.zoneCreatedAt,
                    nightLimit = zone.nightLimit,
                    startsAt = zone.startsAt,
                    rules = null,
                    exit = zone.exit,
                    zones = "RENTAL",
                )
            },
        )
        addAll(
            elements = response.bonusZones.map { zone ->
                val mappedZone = zone.area.points()
                val mapping = zone.area
                // Bonus zones keep exit and race; rules is always null.
                ZoneEntity(
                    zoneName = ZoneNameFormatter.format(zone.zoneId, "BonusZone"),
                    zoneId = zone.zoneId,
                    zoneType = "BonusZone",
                    mapping = mapping,
                    zoneSize = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    zoneActive = zone.zoneActive,
                    zoneStatus = zone.zoneStatus,
                    zoneCreatedAt = zone.zoneCreatedAt,
                    nightLimit = zone.nightLimit,
                    startsAt = zone.startsAt,
                    rules = null,
                    exit = zone.exit,
                    race = zone.race,
                    zones = "RENTAL",
                )
            },
        )
        addAll(
            elements = response.paidParkingZones.map { zone ->
                val mappedZone = zone.area.points()
                val mapping = zone.area
                // Paid-parking zones keep exit and race, the same fields as bonus zones.
                ZoneEntity(
                    zoneName = ZoneNameFormatter.format(zone.zoneId, "PaidParkingZone"),
                    zoneId = zone.zoneId,
                    zoneType = "PaidParkingZone",
                    mapping = mapping,
                    zoneSize = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    zoneActive = zone.zoneActive,
                    zoneStatus = zone.zoneStatus,
                    zoneCreatedAt = zone.zoneCreatedAt,
                    nightLimit = zone.nightLimit,
                    startsAt = zone.startsAt,
                    rules = null,
                    exit = zone.exit,
                    race = zone.race,
                    zones = "RENTAL",
                )
            },
        )
        addAll(
            elements = response.noParkZones.map { zone ->
                val mappedZone = zone.area.points()
                val mapping = zone.area
                // No-park zones set neither rules nor exit.
                ZoneEntity(
                    zoneName = ZoneNameFormatter.format(zone.zoneId, "NoParkZone"),
                    zoneId = zone.zoneId,
                    zoneType = "NoParkZone",
                    mapping = mapping,
                    zoneSize = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    zoneActive = zone.zoneActive,
                    zoneStatus = zone.zoneStatus,
                    zoneCreatedAt = zone.zoneCreatedAt,
                    nightLimit = zone.nightLimit,
                    startsAt = zone.startsAt,
                    rules = null,
                    exit = null,
                    zones = "RENTAL",
                )
            },
        )
        addAll(
            elements = response.noGoZones.map { zone ->
                val mappedZone = zone.area.points()
                val mapping = zone.area
                // No-go zones set neither rules nor exit, the same as no-park zones.
                ZoneEntity(
                    zoneName = ZoneNameFormatter.format(zone.zoneId, "NoGoZone"),
                    zoneId = zone.zoneId,
                    zoneType = "NoGoZone",
                    mapping = mapping,
                    zoneSize = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    zoneActive = zone.zoneActive,
                    zoneStatus = zone.zoneStatus,
                    zoneCreatedAt = zone.zoneCreatedAt,
                    nightLimit = zone.nightLimit,
                    startsAt = zone.startsAt,
                    rules = null,
                    exit = null,
                    zones = "RENTAL",
                )
            },
        )
    }
    // Zones are saved before settings are updated. If saveZones throws, updateSettings never runs.
    repository.zoneStore.saveZones(zones = entities)
    // zoneList comes from this response, while the other two values come from the holders filled
    // by loadRentalSettings.
    repository.settings.updateSettings(zoneList = response.zoneList, fleetId = zoneListHolder.element, flagId = fleetHolder.element)
}
