package app.map.rental

import tormevan.rider.database.zone.ZoneEntity

/** When the stored zones change, a chosen pickup or return zone that is gone is let go. */
class ZoneUpdateHandler(private val viewModel: RentViewModel) : suspend (List<ZoneEntity>) -> Unit {
    override suspend fun invoke(zones: List<ZoneEntity>) {
        val ids = zones.map { it.id }.toSet()
        if (viewModel.startZoneId.value?.let { it !in ids } == true) viewModel.startZoneId.value = null
        if (viewModel.returnZoneId.value?.let { it !in ids } == true) viewModel.returnZoneId.value = null
    }
}
