package i18n

/** The translated texts, under the name the pricing sheet uses. */
typealias Translations = strings.StringResolver
