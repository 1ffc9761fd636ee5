/*
 * Immutable snapshot of the language settings screen: the options, the selected code, and whether
 * the save button is shown and loading.
 */
package language

import Ll.LanguageOption

data class LanguageUiState(
    val loading: Boolean,
    val languages: List<LanguageOption>,
    val selectedLanguageCode: String?,
    val showSaveButton: Boolean,
    val saveButtonLoading: Boolean
) {
    override fun toString(): String =
        "Success(loading=$loading, languages=$languages, selectedLanguageCode=$selectedLanguageCode, " +
            "showSaveButton=$showSaveButton, saveButtonLoading=$saveButtonLoading)"
}
