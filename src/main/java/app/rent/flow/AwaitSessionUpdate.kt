package app.rent.flow

/**
 * Suspends until the repository's sync reports done; any exception from awaitSync propagates to
 * the caller.
 */
private suspend fun awaitSessionUpdate(repository: RentalRepository) {
    repository.sync.awaitSync()
}

/** The zone download's step on a refused session (StoreFlowCollector's pipeline); [completion] is unused. */
class AwaitSessionUpdate(
    private val repository: RentalRepository,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = awaitSessionUpdate(repository)
}
