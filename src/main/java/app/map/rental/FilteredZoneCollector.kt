package app.map.rental

import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.database.zone.ZoneEntity

/**
 * The place sheet's rows from the rental home's zones (FilteredZoneFlow): each park zone's id and
 * name (its badge, else its number). A pickup may be any park zone; a return only one that the
 * chosen pickup lists, or any while no pickup with return zones is chosen.
 */
class FilteredZoneCollector(
    private val downstream: FlowCollector<List<Pair<Int, String>>>,
    private val isPickup: Boolean,
    private val viewModel: RentViewModel,
) : FlowCollector<List<ZoneEntity>> {
    override suspend fun emit(value: List<ZoneEntity>) {
        val parkZones = value.filter { it.type == "ParkZone" }
        val returnIds = if (isPickup) null else parkZones.firstOrNull { it.id == viewModel.startZoneId.value }?.returnZoneIds
        downstream.emit(parkZones.filter { returnIds == null || it.id in returnIds }.map { it.id to (it.badge?.text ?: "#${it.id}") })
    }
}
