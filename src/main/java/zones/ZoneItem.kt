package zones

import tormevan.rider.database.zone.ZoneEntity

/** A zone as the sharing map shows it: available is false once its parking limits are reached. */
data class ZoneItem(val zone: ZoneEntity, val isAvailable: Boolean)
