/*
 * Fetches zones for a fleet. The args provider is awaited on every call, and only its fleet id is
 * sent to the API.
 */
package zones

import tormevan.rider.data.map.Zones

class FetchZonesAction(
    private val argsProvider: suspend () -> ZonesFetcherArgs,
    private val repository: ZonesRepository
) {
    suspend operator fun invoke(): Zones {
        val args = argsProvider()

        val response: Zones =
            repository.api
                .fetchZones(args.userFleetId)

        return response
    }
}
