/*
 * Shows the change-language dialog: one radio row per offered language, and a save button that
 * starts the update request through the view model's event tracker. The start callback raises the
 * save-loading flag and the last callback lowers it; the request's result goes to a handler given
 * the chosen code. The content lambda is exposed to Java as the static INSTANCE field.
 */
package language

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.rider.R

/** The dialog of changeLanguageRoute: the offered languages, the chosen one saved at the backend. */
private val content: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: LanguageSettingsViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    DialogCard(stringResource(R.string.change_language_title), null, stringResource(R.string.change_language_save), {
        val code = state.selectedLanguageCode
        // Saving needs a chosen language, and while a save is loading, further taps start no
        // second request.
        if (code != null && !state.saveButtonLoading) {
            viewModel.eventTracker.launchRequest(
                viewModel.viewModelScope, { viewModel.saveButtonLoadingState.value = true },
                { SettingsRefreshLambda(viewModel, code)() as tormevan.rider.data.user.UpdateUserResponse },
                LanguageChangeResultHandler(viewModel, code), { viewModel.saveButtonLoadingState.value = false },
            )
        }
    }) {
        state.languages.forEach { option ->
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Selected when the option's code matches the state's chosen code; a tap runs the
                // option's own onSelect.
                RadioButton(option.languageCode == state.selectedLanguageCode, option.onSelect)
                Text(option.languageName)
            }
        }
    }
}

class ChangeLanguageDialog {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
