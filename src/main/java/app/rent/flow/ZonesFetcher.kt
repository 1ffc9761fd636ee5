package app.rent.flow

import kotlin.jvm.internal.Ref
import tormevan.rider.data.rent.RentZonesResponse

/**
 * Reads fleetHolder.element, so loadRentalSettings must have filled it first; flow is always
 * "RENTAL".
 */
private suspend fun zonesFetcher(
    repository: RentalRepository,
    fleetHolder: Ref.ObjectRef<Int>,
): RentZonesResponse {
    return repository.api.fetchZones(fleetId = fleetHolder.element, flow = "RENTAL")
}
