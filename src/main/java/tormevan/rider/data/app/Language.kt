package tormevan.rider.data.app

/** A language the app's texts come in, as the backend lists them. */
data class Language(val languageName: String, val languageCode: String)
