/*
 * Builds the language settings screen state by combining the fetched language list, the pending
 * selection and the save-button loading flag. Any emission from the three flows rebuilds the whole
 * state through LanguageUiStateBuilder, which also reads the current language. The internal
 * repositories, navigator and mutable flows are used by the handler classes and the builder's
 * onSelect callbacks, so they all share this view model's state.
 */
package language

import Hl.AppNavigator
import app.rider.nav.FlowCollector
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cm.CacheLanguagesBlock
import cm.FetchLanguagesBlock
import cm.LanguageDataSource
import cm.UserRemoteSource
import dm.LanguageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import qm.FleetJoinRepository
import app.payment2.StateFlowAdapter
import app.fetch.ListFetcher as Fetcher

internal class LanguageSettingsViewModel(
    internal val languageRepository: LanguageRepository,
    internal val userRemote: UserRemoteSource,
    internal val router: AppNavigator,
    dataSource: LanguageDataSource,
    internal val settingsRepository: FleetJoinRepository,
    internal val eventTracker: FlowCollector,
) : ViewModel() {

    /**
     * Null means nothing has been picked yet; the builder then shows the current language as
     * selected and hides the save button.
     */
    internal val selectedLanguageCodeState = MutableStateFlow<String?>(null)
    internal val saveButtonLoadingState = MutableStateFlow(false)

    val uiState: StateFlow<LanguageUiState> = combine(
        StateFlowAdapter.adapt(
            Fetcher(
                fetchBlock = FetchLanguagesBlock(dataSource),
                parseBody = Dispatchers.IO,
                cacheState = CacheLanguagesBlock(dataSource)
            ).stateFlow
        ),
        selectedLanguageCodeState,
        saveButtonLoadingState
    ) { languages, selectedLanguageCode, saveButtonLoading ->
        LanguageUiStateBuilder(this).build(
            languages,
            selectedLanguageCode,
            saveButtonLoading
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        LanguageUiState(true, emptyList(), null, false, false)
    )
}
