package state

import androidx.lifecycle.ViewModel
import navigation.NavigationController

/**
 * A screen's ViewModel whose screen reads [uiState]; it navigates with [navigationController],
 * which the screen's host hands in when it obtains the ViewModel.
 */
abstract class StateViewModel<S : StateStore.State> : ViewModel() {
    abstract val uiState: StateStore<S>

    lateinit var navigationController: NavigationController
}
