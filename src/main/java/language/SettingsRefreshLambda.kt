/*
 * Suspending action that saves the given language code through the settings repository.
 */
package language

internal class SettingsRefreshLambda(
    private val viewModel: LanguageSettingsViewModel,
    private val languageCode: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.settingsRepository.saveLanguage(languageCode)
}
