/*
 * Copies the app language code and user fleet id from the first settings emission into two shared
 * holders. The zone fetch reads the fleet id, and the save step records both.
 */
package app.rent.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

private suspend fun loadRentalSettings(
    repository: RentalRepository,
    zoneListHolder: Ref.ObjectRef<String>,
    fleetHolder: Ref.ObjectRef<Int>,
) {
    // first() waits for one emission and then stops collecting.
    val settings = repository.settings.locationFlow().first()
    zoneListHolder.element = settings.appLanguageCode
    fleetHolder.element = settings.userFleetId
}

/** The zone download's step before each fetch (StoreFlowCollector's pipeline); [completion] is unused. */
class LoadRentalSettings(
    private val repository: RentalRepository,
    private val zoneListHolder: Ref.ObjectRef<String>,
    private val fleetHolder: Ref.ObjectRef<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = loadRentalSettings(repository, zoneListHolder, fleetHolder)
}
