/*
 * Loads zones for the current city. It takes the first city config emission, stores its ids as the
 * repository's zone arguments, builds a Fetcher around the zone store with fetch and clear
 * actions, and then suspends until the fetcher's result flow emits once.
 */
package app.sharing.map

import app.common.FetchResults
import app.fetch.Fetcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import zones.ClearZonesAction
import zones.FetchZonesAction
import zones.LocationCollectAction
import zones.SaveZonesAction
import zones.ZonesFetcherArgs

class RouteLoader(
    private val viewModel: RideRepository
) {
    suspend operator fun invoke() {
        val cityResponse = viewModel.cityConfigSource.observe().first()
        val cityId = cityResponse.cityId
        val cityCode = cityResponse.cityCode
        val args = ZonesFetcherArgs(cityId, cityCode)
        viewModel.zonesArgs = args
        val source = ReturnFieldLambda(args, null)
        val fetchAction = FetchZonesAction(source, viewModel.zonesStore, null)
        val saveAction = ClearZonesAction(viewModel.zonesStore, null)
        val fetcher = Fetcher(fetchAction, yi.c_2.c, null, saveAction, 20)
        // One holder is shared by the start and finish handlers, and both are set before the
        // result is awaited.
        val holder = Ref.ObjectRef<Any?>()
        fetcher.startHandler = LocationCollectAction(null, viewModel.zonesStore, holder)
        fetcher.finishHandler = SaveZonesAction(null, viewModel.zonesStore, holder)
        FetchResults.toFlow(fetcher.resultState).first()
    }
}
