/*
 * Makes sure sheetState.c() reads true, settling the sheet first if it does not. It then waits for
 * the sheet to close and calls onSwipeDown only when the result is SwipedDownByUser.
 */
package app.bottomsheet

import kotlinx.coroutines.CoroutineScope

internal class SwipeDismissEffect(
    private val controller: BottomSheetController,
    private val onSwipeDown: () -> Unit
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (!controller.sheetState.c()) {
            controller.settleSheetState()
        }

        if (controller.awaitSwipeResult() == SwipeResult.SwipedDownByUser) {
            onSwipeDown.invoke()
        }
    }
}
