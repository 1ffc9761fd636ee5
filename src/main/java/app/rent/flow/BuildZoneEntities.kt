/*
 * Turns one zones reply into ZoneEntity rows and saves them along with the settings that produced
 * the fetch. Six zone lists are mapped in a fixed order. Each row gets its category label, an area
 * in square meters rounded to a whole number, and the RENTAL control flow. The language code and
 * fleet id come from Ref holders that loadRentalSettings fills. The same holder objects must
 * therefore reach both steps, and that step must run first, or saveZonesState records stale
 * values.
 */
package app.rent.flow

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import tormevan.rider.data.rent.RentZonesResponse
import tormevan.rider.database.zone.ZoneEntity
import app.home.SphericalGeometry
import text.IdBuilder

/**
 * Precondition: zoneListHolder and fleetHolder already hold the values the fetch used. Both are
 * read only at the end, after the zones are saved.
 */
private suspend fun buildZoneEntities(
    repository: RentalRepository,
    response: RentZonesResponse,
    zoneListHolder: Ref.ObjectRef<String>,
    fleetHolder: Ref.ObjectRef<Int>,
) {
    // Rows are appended category by category, so the saved list has all park zones first and no-go
    // zones last. An empty category adds nothing.
    val entities = mutableListOf<ZoneEntity>().apply {
        addAll(
            elements = response.parkZones.map { zone ->
                val mappedZone = zone.area.points()
                // Park zones are the only kind that keep badge, timezoneInfo and returnZoneIds,
                // and their data is null. The key is built from the id and the same label written
                // to type, so the two strings must change together.
                ZoneEntity(
                    primaryKey = IdBuilder.build(zone.id, "ParkZone"),
                    id = zone.id,
                    type = "ParkZone",
                    area = zone.area,
                    areaSquareMeters = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    color = zone.color,
                    priority = zone.priority,
                    vehicleTypes = zone.vehicleTypes,
                    workHours = zone.workHours,
                    timezone = zone.timezone,
                    badge = zone.badge,
                    data = null,
                    controlFlow = "RENTAL",
                    timezoneInfo = zone.timezoneInfo,
                    returnZoneIds = zone.returnZoneIds,
                )
            },
        )
        // Speed-limit zones carry data but no badge or parkingLimits.
        addAll(
            elements = response.speedLimitZones.map { zone ->
                val mappedZone = zone.area.points()
                val mapping = zone.area
                ZoneEntity(
                    primaryKey = IdBuilder.build(zone.id, "SpeedLimitZone"),
                    id = zone.id,
                    type = "SpeedLimitZone",
                    area = mapping,
                    areaSquareMeters = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    color = zone.color,
                    priority = zone.priority,
                    vehicleTypes = zone.vehicleTypes,
                    workHours = zone.workHours,
                    timezone = zone.timezone,
                    badge = null,
                    data = zone.data,
                    controlFlow = "RENTAL",
                )
            },
        )
        // Bonus zones keep both data and parkingLimits.
        addAll(
            elements = response.bonusZones.map { zone ->
                val mappedZone = zone.area.points()
                val mapping = zone.area
                ZoneEntity(
                    primaryKey = IdBuilder.build(zone.id, "BonusZone"),
                    id = zone.id,
                    type = "BonusZone",
                    area = mapping,
                    areaSquareMeters = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    color = zone.color,
                    priority = zone.priority,
                    vehicleTypes = zone.vehicleTypes,
                    workHours = zone.workHours,
                    timezone = zone.timezone,
                    badge = null,
                    data = zone.data,
                    parkingLimits = zone.parkingLimits,
                    controlFlow = "RENTAL",
                )
            },
        )
        // Paid-parking zones are mapped field for field like bonus zones and differ only in the
        // label.
        addAll(
            elements = response.paidParkingZones.map { zone ->
                val mappedZone = zone.area.points()
                val mapping = zone.area
                ZoneEntity(
                    primaryKey = IdBuilder.build(zone.id, "PaidParkingZone"),
                    id = zone.id,
                    type = "PaidParkingZone",
                    area = mapping,
                    areaSquareMeters = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    color = zone.color,
                    priority = zone.priority,
                    vehicleTypes = zone.vehicleTypes,
                    workHours = zone.workHours,
                    timezone = zone.timezone,
                    badge = null,
                    data = zone.data,
                    parkingLimits = zone.parkingLimits,
                    controlFlow = "RENTAL",
                )
            },
        )
        // No-park zones store neither badge nor data.
        addAll(
            elements = response.noParkZones.map { zone ->
                val mappedZone = zone.area.points()
                val mapping = zone.area
                ZoneEntity(
                    primaryKey = IdBuilder.build(zone.id, "NoParkZone"),
                    id = zone.id,
                    type = "NoParkZone",
                    area = mapping,
                    areaSquareMeters = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    color = zone.color,
                    priority = zone.priority,
                    vehicleTypes = zone.vehicleTypes,
                    workHours = zone.workHours,
                    timezone = zone.timezone,
                    badge = null,
                    data = null,
                    controlFlow = "RENTAL",
                )
            },
        )
        // No-go zones are mapped like no-park zones apart from the label.
        addAll(
            elements = response.noGoZones.map { zone ->
                val mappedZone = zone.area.points()
                val mapping = zone.area
                ZoneEntity(
                    primaryKey = IdBuilder.build(zone.id, "NoGoZone"),
                    id = zone.id,
                    type = "NoGoZone",
                    area = mapping,
                    areaSquareMeters = SphericalGeometry.computePolygonArea(mappedZone).roundToInt(),
                    color = zone.color,
                    priority = zone.priority,
                    vehicleTypes = zone.vehicleTypes,
                    workHours = zone.workHours,
                    timezone = zone.timezone,
                    badge = null,
                    data = null,
                    controlFlow = "RENTAL",
                )
            },
        )
    }
    // All six categories go to the store in one save call, even when every list is empty.
    repository.zoneStore.save(zones = entities)
    // Runs only if the save returned normally, so a failing save leaves the earlier zones state in
    // settings. The timestamp comes from the reply and the other two values from the holders.
    repository.settings.saveZonesState(timestamp = response.timestamp, appLanguageCode = zoneListHolder.element, userFleetId = fleetHolder.element)
}

/** The zone download's step on each fetched reply (StoreFlowCollector's pipeline); [completion] is unused. */
class BuildZoneEntities(
    private val repository: RentalRepository,
    private val zoneListHolder: Ref.ObjectRef<String>,
    private val fleetHolder: Ref.ObjectRef<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Unit {
    /**
     * The reply arrives untyped. The cast throws ClassCastException for anything but a
     * RentZonesResponse, null included.
     */
    override suspend fun invoke(response: Any?) =
        buildZoneEntities(repository, response as RentZonesResponse, zoneListHolder, fleetHolder)
}
