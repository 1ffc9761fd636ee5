@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.wallet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SheetExpandContinuation(private val sheetState: SheetState) {

    // Goes to the partially expanded state when the sheet has one, otherwise expands fully.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the show animation finishes or is interrupted.
        sheetState.show()
    }
}
