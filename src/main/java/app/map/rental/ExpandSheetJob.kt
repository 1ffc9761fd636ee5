/*
 * Animates the host's sheet state to B0.F4_2.Expanded through SheetAnimator, passing on the
 * draggable state's last velocity.
 */
package app.map.rental

import kotlinx.coroutines.CoroutineScope
import sheet.SheetHost
import widgets.SheetAnimator

class ExpandSheetJob(
    val host: SheetHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val expanded = B0.F4_2.Expanded
        val sheetState = host.sheetState
        SheetAnimator.animateTo(sheetState, expanded, sheetState.draggableState.lastVelocity())
    }
}
