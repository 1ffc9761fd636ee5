/*
 * Suspends the caller until the repository's sync object returns from awaitSync.
 */
package app.rent.flow

internal suspend fun awaitDeviceSync(repository: RentalRepository) {
    repository.sync.awaitSync()
}
