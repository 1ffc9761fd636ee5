/*
 * Suspending callable that calls refresh on the sheet state it was constructed with.
 */
package app.map.rental

import app.intercom.compose.SheetState
import kotlinx.coroutines.CoroutineScope

class VehicleStateLoader(
    private val repository: SheetState
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repository.refresh()
    }

}
