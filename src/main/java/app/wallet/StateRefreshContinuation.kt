/*
 * Hides the given bottom sheet on invoke, suspending the caller until the hide animation
 * completes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.wallet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class StateRefreshContinuation(private val sheetState: SheetState) {

    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
