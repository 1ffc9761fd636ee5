/*
 * Turns the raw language list and the selection inputs into a LanguageUiState, taking the user's
 * current language code from the first value of the repository flow.
 */
package language

import Ll.LanguageOption
import kotlinx.coroutines.flow.first
import tormevan.rider.data.app.Language

internal class LanguageUiStateBuilder(
    private val viewModel: LanguageSettingsViewModel,
) {
    suspend fun build(
        languages: List<Language>,
        selectedLanguageCode: String?,
        saveButtonLoading: Boolean
    ): LanguageUiState {
        val userInfo = viewModel.languageRepository.fetchLanguagesAsync().first()
        val languageCode = userInfo.languageCode
        // Each option's onSelect writes its code into the selection flow, which reruns the combine
        // and therefore this build.
        val options = languages.map { language ->
            LanguageOption(
                languageName = language.languageName,
                languageCode = language.languageCode,
                onSelect = { viewModel.selectedLanguageCodeState.value = language.languageCode }
            )
        }
        // Without an explicit selection the current language is shown as selected
        val selectedCode = selectedLanguageCode ?: languageCode
        return LanguageUiState(
            loading = false,
            languages = options,
            selectedLanguageCode = selectedCode,
            showSaveButton = selectedLanguageCode != null && selectedCode != languageCode,
            saveButtonLoading = saveButtonLoading
        )
    }
}
