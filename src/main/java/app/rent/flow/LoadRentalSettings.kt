package app.rent.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

/**
 * Fills both holders for later steps, so it must run before zonesFetcher and buildZoneEntities.
 */
private suspend fun loadRentalSettings(
    repository: RentalRepository,
    zoneListHolder: Ref.ObjectRef<String>,
    fleetHolder: Ref.ObjectRef<Int>,
) {
    // first() suspends until settings emit once, and throws NoSuchElementException if the flow
    // completes empty.
    val settings = repository.settings.load().first()
    zoneListHolder.element = settings.zoneList
    fleetHolder.element = settings.fleetId
}
