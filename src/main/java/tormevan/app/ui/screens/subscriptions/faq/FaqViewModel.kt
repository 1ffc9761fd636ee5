/*
 * Holds FAQ screen state: a ViewStateStore seeded with a default FaqViewState, plus a questions
 * flow that wraps each list emitted by the use case's faq() in Success.
 */
package tormevan.app.ui.screens.subscriptions.faq

import androidx.lifecycle.viewModelScope
import api.ApiClient
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tormevan.app.data.subscription.Question
import usecase.FaqUseCase
import viewstate.StateViewModel
import viewstate.ViewStateStore

class FaqViewModel(
    useCase: FaqUseCase,
    private val repository: ApiClient,
) : StateViewModel<FaqViewModel.FaqViewState>() {
    private val viewState = ViewStateStore(viewModelScope, FaqViewState())
    override val state: ViewStateStore<FaqViewState>
        get() = viewState

    /**
     * Collectors see Loading until faq() first emits, and upstream collection stops five seconds
     * after the last collector leaves.
     */
    internal val questions: StateFlow<FaqUiState> =
        useCase.faq()
            .map { FaqUiState.Success(it.questions) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                FaqUiState.Loading,
            )

    data class FaqViewState(
        val title: String = "",
        val expandedFaqItemIndex: Int = -1,
        val dialog: Nothing? = null,
    ) : ViewStateStore.ViewState

    sealed interface FaqUiState {
        object Loading : FaqUiState

        data class Success(val questions: List<Question>) : FaqUiState
    }
}
