package localization

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The screens' names for the translated texts. */
typealias StringResolver = strings.StringResolver
typealias Translations = strings.StringResolver

/**
 * The app's translated texts for the screens: read once, off the main thread, from the source the
 * application hands in ([use]: the backend's localization table); until then each key stands for
 * itself.
 */
class Localization {
    /** The texts, as [resolver] gives them. */
    val translations: StateFlow<strings.StringResolver> by lazy { resolver() }

    fun resolver(): StateFlow<strings.StringResolver> {
        load()
        return current.asStateFlow()
    }

    /** The texts, under the name the where-to-go screen uses. */
    fun stringResolver() = resolver()

    companion object {
        private val current = MutableStateFlow(strings.StringResolver { null })
        private var source: (suspend () -> Map<String, String>)? = null
        private val loading = java.util.concurrent.atomic.AtomicBoolean()

        fun use(texts: suspend () -> Map<String, String>) {
            source = texts
            loading.set(false)
        }

        /** The texts of the app's localization table, by key. */
        fun texts(database: androidx.room.RoomDatabase): Map<String, String> =
            database.query(androidx.sqlite.db.SimpleSQLiteQuery("SELECT `key`, `value` FROM `Localization`")).use { row ->
                buildMap { while (row.moveToNext()) put(row.getString(0), row.getString(1)) }
            }

        private fun load() {
            val texts = source ?: return
            if (loading.getAndSet(true)) return
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                try {
                    val table = texts()
                    current.value = strings.StringResolver { table[it] }
                } catch (e: Exception) {
                    loading.set(false)
                }
            }
        }
    }
}

/** A text by key, under the name the top-up sheet uses. */
object LocalizedStringLookup {
    fun getText(strings: strings.StringResolver, key: String): String = strings.getString(key)
}
