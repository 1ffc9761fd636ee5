/*
 * A suspending job that collapses the given sheet host when it is invoked.
 */
package app.map.rental

import kotlinx.coroutines.CoroutineScope
import sheet.SheetHost

class ZoneStateCollector(
    val host: SheetHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.collapse()
    }
}
