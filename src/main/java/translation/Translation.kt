package translation

/** The text stored under [key], under the name the wallet screen uses. */
fun localizedString(strings: strings.StringResolver, key: String): String = strings.getString(key)
