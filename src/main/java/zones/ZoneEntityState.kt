/*
 * Pairs a stored zone row with a flag saying whether parking is enabled.
 */
package zones

import tormevan.rider.database.zone.ZoneEntity

data class ZoneEntityState(val zone: ZoneEntity, val parkingEnabled: Boolean)
