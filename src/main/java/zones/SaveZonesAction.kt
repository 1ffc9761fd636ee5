/*
 * Turns a fetched Zones reply into ZoneEntity rows across six zone kinds and writes them to the
 * zone store in one call. It then records the reply's timestamp with the language code and fleet
 * id taken from the ref. So the ref must hold a ZonesFetcherArgs before invoke runs, and that
 * value is read only after the rows are saved.
 */
package zones

import app.home.SphericalGeometry as Polygons
import kotlin.jvm.internal.Ref
import zones.ZonesFetcherArgs as LocationResult
import kotlin.math.roundToInt as roundToNearest
import tormevan.rider.data.map.Zones
import tormevan.rider.database.zone.ZoneEntity
import text.IdBuilder

/**
 * If resultRef holds null or any type other than ZonesFetcherArgs, the cast near the end throws
 * after the rows have already been saved, and no zones state is written.
 */
class SaveZonesAction(
    private val repository: ZonesRepository,
    private val resultRef: Ref.ObjectRef<Any?>
) {
    suspend operator fun invoke(zones: Zones) {
        // Rows are added in a fixed order: park, speed-limit, bonus, paid-parking, no-park, then
        // no-go. Every row gets controlFlow "SHARING". Empty lists add nothing, so an empty reply
        // saves an empty list.
        val list = ArrayList<ZoneEntity>()

        // Each kind is built into its own list, presized to its source count and then appended to
        // list. Rows of one kind therefore stay together and keep the server's order.
        val parkZones = ArrayList<ZoneEntity>(zones.parkZones.size)
        for (parkZone in zones.parkZones) {
            // The row id is built from the server id and the zone type. id keeps the
            // server id unchanged.
            val w_result = IdBuilder.build(
                parkZone.id,
                "ParkZone"
            )
            val area_placeholder = parkZone.area
            // The polygon is stored as area, and its computed area is rounded and stored next to
            // it.
            val area = Polygons
                .computePolygonArea(area_placeholder.points())
                .roundToNearest()
            val zoneType = "ParkZone"
            // Park rows are the only ones that take badge from the source. They also carry
            // parkingLimits and leave data null.
            val parkZoneEntity = ZoneEntity(
                primaryKey = w_result,
                id = parkZone.id,
                type = zoneType,
                area = area_placeholder,
                areaSquareMeters = area,
                color = parkZone.color,
                priority = parkZone.priority,
                vehicleTypes = parkZone.vehicleTypes,
                workHours = parkZone.workHours,
                timezone = parkZone.timezone,
                badge = parkZone.badge,
                data = null,
                parkingLimits = parkZone.parkingLimits,
                controlFlow = "SHARING"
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
            // roundToInt rounds halves up, so an area of 1234.5 becomes 1235 and 1234.4 becomes
            // 1234. It throws IllegalArgumentException if the computed area is NaN.
            val area = Polygons.computePolygonArea(area_placeholder.points()).roundToNearest()
            val zoneType = "SpeedLimitZone"
            // Speed-limit rows keep data, set badge to null and pass no parkingLimits argument.
            val speedLimitZoneEntity = ZoneEntity(
                primaryKey = w_result,
                id = speedLimitZone.id,
                type = zoneType,
                area = area_placeholder,
                areaSquareMeters = area,
                color = speedLimitZone.color,
                priority = speedLimitZone.priority,
                vehicleTypes = speedLimitZone.vehicleTypes,
                workHours = speedLimitZone.workHours,
                timezone = speedLimitZone.timezone,
                badge = null,
                data = speedLimitZone.data,
                controlFlow = "SHARING"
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
            val area = Polygons.computePolygonArea(area_placeholder.points()).roundToNearest()
            val zoneType = "BonusZone"
            // Bonus rows carry both data and parkingLimits, with badge null.
            val bonusZoneEntity = ZoneEntity(
                primaryKey = w_result,
                id = bonusZone.id,
                type = zoneType,
                area = area_placeholder,
                areaSquareMeters = area,
                color = bonusZone.color,
                priority = bonusZone.priority,
                vehicleTypes = bonusZone.vehicleTypes,
                workHours = bonusZone.workHours,
                timezone = bonusZone.timezone,
                badge = null,
                data = bonusZone.data,
                parkingLimits = bonusZone.parkingLimits,
                controlFlow = "SHARING"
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
            val area = Polygons.computePolygonArea(area_placeholder.points()).roundToNearest()
            val zoneType = "PaidParkingZone"
            // Paid-parking rows are built the same way as bonus rows: data and parkingLimits are
            // kept and badge is null.
            val paidZoneEntity = ZoneEntity(
                primaryKey = w_result,
                id = paidZone.id,
                type = zoneType,
                area = area_placeholder,
                areaSquareMeters = area,
                color = paidZone.color,
                priority = paidZone.priority,
                vehicleTypes = paidZone.vehicleTypes,
                workHours = paidZone.workHours,
                timezone = paidZone.timezone,
                badge = null,
                data = paidZone.data,
                parkingLimits = paidZone.parkingLimits,
                controlFlow = "SHARING"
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
            val area = Polygons.computePolygonArea(area_placeholder.points()).roundToNearest()
            val zoneType = "NoParkZone"
            // No-park rows keep neither badge nor data and pass no parkingLimits argument.
            val noParkZoneEntity = ZoneEntity(
                primaryKey = w_result,
                id = noParkZone.id,
                type = zoneType,
                area = area_placeholder,
                areaSquareMeters = area,
                color = noParkZone.color,
                priority = noParkZone.priority,
                vehicleTypes = noParkZone.vehicleTypes,
                workHours = noParkZone.workHours,
                timezone = noParkZone.timezone,
                badge = null,
                data = null,
                controlFlow = "SHARING"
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
            val area = Polygons.computePolygonArea(area_placeholder.points()).roundToNearest()
            val zoneType = "NoGoZone"
            // No-go rows are built like no-park rows and differ only in the type string used for
            // both the key and the type field.
            val noGoZoneEntity = ZoneEntity(
                primaryKey = w_result,
                id = noGoZone.id,
                type = zoneType,
                area = area_placeholder,
                areaSquareMeters = area,
                color = noGoZone.color,
                priority = noGoZone.priority,
                vehicleTypes = noGoZone.vehicleTypes,
                workHours = noGoZone.workHours,
                timezone = noGoZone.timezone,
                badge = null,
                data = null,
                controlFlow = "SHARING"
            )
            noGoZones.add(noGoZoneEntity)
        }
        list.addAll(noGoZones)

        // All six kinds go to the store together as one combined list, in the order they were
        // appended.
        repository.zoneStore.save(list)

        // Remember which timestamp, language and fleet the stored zones belong to.
        val result_placeholder = resultRef.element as LocationResult
        // This runs only after save returns, so if save throws, no new zones state is written.
        repository.locationStore.saveZonesState(
            zones.timestamp,
            result_placeholder.appLanguageCode,
            result_placeholder.userFleetId
        )
    }
}
