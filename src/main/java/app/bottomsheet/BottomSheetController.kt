/*
 * Coordinates a sheet state with a dismiss state for suspending callers. settleSheetState runs d()
 * through a_2.a and waits for sheetState.c() to read true, and awaitSwipeResult waits for c() to
 * read false. runPendingDismissal marks the result as programmatic, waits out any pending
 * dismissal, then runs b() if c() is still true. swipeResult is the shared state that decides what
 * awaitSwipeResult returns.
 */
package app.bottomsheet

import android.support.v4.media.session.a_2
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import q1.i0_2
import v0.O0_2

internal class BottomSheetController(
    val sheetState: O0_2,
    private val dismissState: DismissState
) {
    var swipeResult: SwipeResult? = null

    suspend fun awaitSwipeResult(): SwipeResult {
        snapshotFlow { sheetState.c() }
            .first { !it }

        // Nothing set a result before the sheet closed, so the user swiped it away
        return swipeResult ?: SwipeResult.SwipedDownByUser
    }

    suspend fun runPendingDismissal() {
        // Set before any waiting, so a concurrent awaitSwipeResult that resumes when c() turns
        // false reports Programmatically instead of falling back to SwipedDownByUser.
        swipeResult = SwipeResult.Programmatically
        if (dismissState.pending.value) {
            (dismissState.cleanup as i0_2?)?.a()
            snapshotFlow { dismissState.pending.value }
                .first { !it }
        }

        if (sheetState.c()) {
            a_2.a(10) { SheetStateSettleSuspend(this).invoke() }
        }
    }

    suspend fun settleSheetState() {
        a_2.a(10) { SheetStateShowSuspend(this).invoke() }
        snapshotFlow { sheetState.c() }
            .first { it }
    }
}
