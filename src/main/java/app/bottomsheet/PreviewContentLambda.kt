/*
 * Renders a stored composable lambda in one of several call shapes, chosen by caseIndex. The Int
 * passed after the composer is forwarded unchanged, and some cases also pass a Boolean first.
 */
package app.bottomsheet

import androidx.compose.runtime.internal.ComposableLambda as d_2
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal class PreviewContentLambda(
    private val content: d_2,
    private val caseIndex: Int
) {
    @Composable
    fun Render(scope: Any?) {
        when (caseIndex) {
            // Only case 0 wraps the content in a Box tagged for tests. Any index of 8 or higher
            // makes the same call as cases 1, 3 and 4.
            0 -> Box(Modifier.testTag("BottomSheetContentTestTag")) { content.invoke(currentComposer, 0) }
            1 -> content.invoke(currentComposer, 6)
            2 -> content.invoke(currentComposer, 0)
            3 -> content.invoke(currentComposer, 6)
            4 -> content.invoke(currentComposer, 6)
            // Cases 5 and 7 pass true and case 6 passes false, so for these indexes the stored
            // lambda must take a leading Boolean.
            5 -> content.invoke(true, currentComposer, 6)
            6 -> content.invoke(false, currentComposer, 6)
            7 -> content.invoke(true, currentComposer, 6)
            else -> content.invoke(currentComposer, 6)
        }
    }
}
