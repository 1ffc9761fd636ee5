/*
 * Suspends until one call to the repository's refresher finishes, returning nothing.
 */
package app.taxi.network

public class FetchZonesContinuation(public val repository: RentalRepository) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.refresher.refresh()
    }
}
