/*
 * When invoked, hides the given bottom sheet and suspends until its hide animation has finished.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.wallet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ActionCollectContinuation(private val sheetState: SheetState) {

    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
