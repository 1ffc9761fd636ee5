/*
 * Suspending wrapper that calls b() on the controller's sheetState.
 */
package app.bottomsheet

internal class SheetStateSettleSuspend(
    private val controller: BottomSheetController
) {
    suspend fun invoke() {
        controller.sheetState.b()
    }
}
