package Ll

/** One entry of the language list: its name, its code and what choosing it does. */
data class LanguageOption(val languageName: String, val languageCode: String, val onSelect: () -> Unit)
