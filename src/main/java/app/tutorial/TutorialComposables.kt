/*
 * Shows the tutorial's steps one at a time from the view model's UI state. The current index lives
 * only in the composition and is remembered with the selected tab index and the steps list as
 * keys, so it restarts at zero whenever either of them changes. Besides the step's title and text,
 * a note appears when the state marks the tutorial not available. A Next button moves forward;
 * there is no way back. The lambda is exposed to Java as TutorialComposables.INSTANCE.
 */
package app.tutorial

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tormevan.app.ui.screens.tutorial.TutorialViewModel
import tormevan.rider.R

/** The tutorial of tutorialRoute: the service's start and end steps, one at a time. */
private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: TutorialViewModel = hiltViewModel()
    val state by viewModel.uiState.state.collectAsState()
    var step by remember(state.selectedTabIndex, state.tutorialSteps) { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.tutorial_title), style = MaterialTheme.typography.headlineSmall)
        if (state.showNotAvailable) {
            Text(stringResource(R.string.tutorial_not_available), Modifier.padding(top = 16.dp))
        }
        // getOrNull covers an empty list, or an index past the end after the list shrank. In that
        // case no step text is drawn.
        state.tutorialSteps.getOrNull(step)?.let {
            Text(it.title, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
            Text(it.text, Modifier.padding(top = 8.dp))
        }
        // For three steps the button shows at indexes 0 and 1 and disappears at 2, the last step.
        // For an empty list, size minus one is -1, so 0 < -1 is false and no button appears.
        if (step < state.tutorialSteps.size - 1) {
            Button({ step++ }, Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(stringResource(R.string.tutorial_next)) }
        }
    }
}

/**
 * The companion's JvmField turns the private lambda into a static field that Java reads as
 * TutorialComposables.INSTANCE.
 */
class TutorialComposables {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
