package tormevan.core.data.app

/** One translated text of the `Localization` table, stored under its key. */
data class LocalizationItem(val key: String, val value: String)
