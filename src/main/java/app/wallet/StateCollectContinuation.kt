/*
 * When invoked, hides the given bottom sheet, returning only after its hide animation ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.wallet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class StateCollectContinuation(private val sheetState: SheetState) {

    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
