package app.reaction

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's results into [resultState] while [lifecycle] is at least STARTED.
 */
internal fun LifecycleStateCollector(
    lifecycle: Lifecycle,
    viewModel: ReactionTestViewModel,
    resultState: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit = {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Collection pauses below STARTED and resumes on return; each result overwrites the
        // previous state value.
        viewModel.results.collect { resultState.value = it }
    }
}
