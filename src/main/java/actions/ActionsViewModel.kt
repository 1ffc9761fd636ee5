package actions

import android.app.Activity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's actions as the route's actions section runs them: started, its events and results
 * observed, attached to the activity while the section is shown, and finished once [isFinished].
 */
abstract class ActionsViewModel : ViewModel() {
    abstract val actionState: StateFlow<Any?>
    abstract val isFinished: StateFlow<Boolean>

    abstract suspend fun start(controller: ActionsController)

    abstract suspend fun observeEvents(controller: ActionsController)

    abstract suspend fun observeResults(controller: ActionsController)

    abstract fun attach(host: Activity?, controller: ActionsController)

    abstract fun detach(host: Activity?)
}

/** What the screen does with each state of its actions. */
fun interface ActionsController {
    suspend fun onStateChanged(viewModel: ActionsViewModel, state: Any?, isFinished: Boolean)
}
