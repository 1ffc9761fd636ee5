/*
 * Calls clear on the repository's zone DAO when invoked.
 */
package zones

class ClearZonesAction(
    private val repository: ZonesRepository
) {
    suspend operator fun invoke() {
        repository.zoneDao
            .clear()
    }
}
