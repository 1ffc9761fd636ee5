package app.rent.flow

/**
 * Suspends until the repository's sync reports done; any exception from awaitSync propagates to
 * the caller.
 */
private suspend fun awaitSessionUpdate(repository: RentalRepository) {
    repository.sync.awaitSync()
}
