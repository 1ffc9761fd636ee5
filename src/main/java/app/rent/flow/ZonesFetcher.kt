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

/** The zone download's fetch step (StoreFlowCollector's pipeline); [completion] is the compiled lambda's, unused. */
class ZonesFetcher(
    private val repository: RentalRepository,
    private val fleetHolder: Ref.ObjectRef<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = zonesFetcher(repository, fleetHolder)
}
