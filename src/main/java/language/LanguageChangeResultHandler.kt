/*
 * Runs after a user-update response, whose value it ignores. It waits for settings, then asks the
 * remote source to update the language. Success navigates to the change-language route; failure
 * resets the save button's loading flag.
 */
package language

import O.RouteNavigator
import tormevan.rider.data.user.UpdateUserResponse

internal class LanguageChangeResultHandler(
    private val viewModel: LanguageSettingsViewModel,
    private val languageCode: String,
) : suspend (UpdateUserResponse) -> Unit {
    override suspend fun invoke(response: UpdateUserResponse) {
        viewModel.settingsRepository.awaitSettings()
        if (viewModel.userRemote.updateLanguage(languageCode, null)) {
            RouteNavigator.navigate("changeLanguageRoute", true, viewModel.router)
        } else {
            viewModel.saveButtonLoadingState.value = false
        }
    }
}
