/*
 * Suspending wrapper that calls d() on the controller's sheetState.
 */
package app.bottomsheet

internal class SheetStateShowSuspend(
    private val controller: BottomSheetController
) {
    suspend fun invoke() {
        controller.sheetState.d()
    }
}
