package zones

import geometry.Polygons
import kotlin.jvm.internal.Ref
import location.LocationResult
import mathutil.roundToNearest
import tormevan.rider.data.map.Zones
import tormevan.rider.database.zone.ZoneEntity
import text.IdBuilder

/**
 * Turns every zone list in a Zones reply into ZoneEntity rows and stores them together. The ref
 * must be the same one LocationCollectAction fills, and it must already hold a LocationResult
 * before this runs.
 */
class SaveZonesAction(
    private val repository: ZonesRepository,
    private val resultRef: Ref.ObjectRef<Any?>
) {
    suspend operator fun invoke(zones: Zones) {
        // Rows are added in a fixed order: park, speed-limit, bonus, paid-parking, no-park, then
        // no-go. Every row gets typeFleet "SHARING". Empty lists add nothing, so an empty reply
        // saves an empty list.
        val list = ArrayList<ZoneEntity>()

        val parkZones = ArrayList<ZoneEntity>(zones.parkZones.size)
        for (parkZone in zones.parkZones) {
            // The row id is built from the server id and the zone type. originalID keeps the
            // server id unchanged.
            val w_result = IdBuilder.build(
                parkZone.id,
                "ParkZone"
            )
            val area_placeholder = parkZone.area
            // The polygon is stored as data, and its computed area is rounded and stored next to
            // it.
            val area = Polygons
                .computePolygonArea(area_placeholder.coordinates())
                .roundToNearest()
            val zoneType = "ParkZone"
            val parkZoneEntity = ZoneEntity(
                id = w_result,
                originalID = parkZone.id,
                type = zoneType,
                data = area_placeholder,
                area = area,
                count = parkZone.count,
                name = parkZone.name,
                description = parkZone.description,
                workingHours = parkZone.workingHours,
                maxSpeed = parkZone.maxSpeed,
                isAllowParking = parkZone.isAllowParking,
                isAllowSpeeding = null,
                maxNumberOfUnits = parkZone.maxNumberOfUnits,
                typeFleet = "SHARING"
            )
            parkZones.add(parkZoneEntity)
        }
        list.addAll(parkZones)

        val speedLimitZones = ArrayList<ZoneEntity>(zones.speedLimitZones.size)
        for (speedLimitZone in zones.speedLimitZones) {
            val w_result = IdBuilder.build(
                speedLimitZone.id,
                "SpeedLimitZone"
            )
            val area_placeholder = speedLimitZone.area
            // Speed-limit rows pass no maxNumberOfUnits, so they get the ZoneEntity default. The
            // same holds for no-park and no-go rows.
            val area = Polygons.computePolygonArea(area_placeholder.coordinates()).roundToNearest()
            val zoneType = "SpeedLimitZone"
            val speedLimitZoneEntity = ZoneEntity(
                id = w_result,
                originalID = speedLimitZone.id,
                type = zoneType,
                data = area_placeholder,
                area = area,
                count = speedLimitZone.count,
                name = speedLimitZone.name,
                description = speedLimitZone.description,
                workingHours = speedLimitZone.workingHours,
                maxSpeed = speedLimitZone.maxSpeed,
                isAllowParking = null,
                isAllowSpeeding = speedLimitZone.isAllowSpeeding,
                typeFleet = "SHARING"
            )
            speedLimitZones.add(speedLimitZoneEntity)
        }
        list.addAll(speedLimitZones)

        val bonusZones = ArrayList<ZoneEntity>(zones.bonusZones.size)
        for (bonusZone in zones.bonusZones) {
            val w_result = IdBuilder.build(
                bonusZone.id,
                "BonusZone"
            )
            val area_placeholder = bonusZone.area
            val area = Polygons.computePolygonArea(area_placeholder.coordinates()).roundToNearest()
            val zoneType = "BonusZone"
            val bonusZoneEntity = ZoneEntity(
                id = w_result,
                originalID = bonusZone.id,
                type = zoneType,
                data = area_placeholder,
                area = area,
                count = bonusZone.count,
                name = bonusZone.name,
                description = bonusZone.description,
                workingHours = bonusZone.workingHours,
                maxSpeed = bonusZone.maxSpeed,
                isAllowParking = null,
                isAllowSpeeding = bonusZone.isAllowSpeeding,
                maxNumberOfUnits = bonusZone.maxNumberOfUnits,
                typeFleet = "SHARING"
            )
            bonusZones.add(bonusZoneEntity)
        }
        list.addAll(bonusZones)

        val paidZones = ArrayList<ZoneEntity>(zones.paidParkingZones.size)
        for (paidZone in zones.paidParkingZones) {
            val w_result = IdBuilder.build(
                paidZone.id,
                "PaidParkingZone"
            )
            val area_placeholder = paidZone.area
            val area = Polygons.computePolygonArea(area_placeholder.coordinates()).roundToNearest()
            val zoneType = "PaidParkingZone"
            val paidZoneEntity = ZoneEntity(
                id = w_result,
                originalID = paidZone.id,
                type = zoneType,
                data = area_placeholder,
                area = area,
                count = paidZone.count,
                name = paidZone.name,
                description = paidZone.description,
                workingHours = paidZone.workingHours,
                maxSpeed = paidZone.maxSpeed,
                isAllowParking = null,
                isAllowSpeeding = paidZone.isAllowSpeeding,
                maxNumberOfUnits = paidZone.maxNumberOfUnits,
                typeFleet = "SHARING"
            )
            paidZones.add(paidZoneEntity)
        }
        list.addAll(paidZones)

        val noParkZones = ArrayList<ZoneEntity>(zones.noParkZones.size)
        for (noParkZone in zones.noParkZones) {
            val w_result = IdBuilder.build(
                noParkZone.id,
                "NoParkZone"
            )
            val area_placeholder = noParkZone.area
            val area = Polygons.computePolygonArea(area_placeholder.coordinates()).roundToNearest()
            val zoneType = "NoParkZone"
            val noParkZoneEntity = ZoneEntity(
                id = w_result,
                originalID = noParkZone.id,
                type = zoneType,
                data = area_placeholder,
                area = area,
                count = noParkZone.count,
                name = noParkZone.name,
                description = noParkZone.description,
                workingHours = noParkZone.workingHours,
                maxSpeed = noParkZone.maxSpeed,
                isAllowParking = null,
                isAllowSpeeding = null,
                typeFleet = "SHARING"
            )
            noParkZones.add(noParkZoneEntity)
        }
        list.addAll(noParkZones)

        val noGoZones = ArrayList<ZoneEntity>(zones.noGoZones.size)
        for (noGoZone in zones.noGoZones) {
            val w_result = IdBuilder.build(
                noGoZone.id,
                "NoGoZone"
            )
            val area_placeholder = noGoZone.area
            val area = Polygons.computePolygonArea(area_placeholder.coordinates()).roundToNearest()
            val zoneType = "NoGoZone"
            val noGoZoneEntity = ZoneEntity(
                id = w_result,
                originalID = noGoZone.id,
                type = zoneType,
                data = area_placeholder,
                area = area,
                count = noGoZone.count,
                name = noGoZone.name,
                description = noGoZone.description,
                workingHours = noGoZone.workingHours,
                maxSpeed = noGoZone.maxSpeed,
                isAllowParking = null,
                isAllowSpeeding = null,
                typeFleet = "SHARING"
            )
            noGoZones.add(noGoZoneEntity)
        }
        list.addAll(noGoZones)

        // Zones are saved before the zones state is recorded. If saving throws, the recorded state
        // stays as it was.
        repository.zoneStore.save(list)

        // Remember which timestamp, language and fleet the stored zones belong to.
        val result_placeholder = resultRef.element as LocationResult
        repository.locationStore.saveZonesState(
            zones.timestamp,
            result_placeholder.appLanguageCode,
            result_placeholder.userFleetId
        )
    }
}
