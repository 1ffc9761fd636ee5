package strings

/**
 * The translated texts as the screens read them: the text stored under a key (the backend's
 * localization table, see data.Repository), or the key itself when none is stored. get, resolve,
 * getString and localized are the names the screens use.
 */
class StringResolver(private val lookup: (String) -> String?) {
    fun getString(key: String): String = lookup(key) ?: key

    operator fun get(key: String): String = getString(key)

    fun resolve(key: String): String = getString(key)

    fun localized(key: String): String = getString(key)

    fun translate(key: String): String = getString(key)
}
