package app.localization

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app's texts by key ("payment.method.delete"): the string resource of that name with dots as
 * underscores ("payment_method_delete"), else the key itself.
 */
class Translations(private val context: Context?) {
    fun text(key: String): String {
        val resources = context?.resources ?: return key
        val id = resources.getIdentifier(key.replace('.', '_'), "string", context.packageName)
        return if (id != 0) resources.getString(id) else key
    }
}

/** Hands the screens the app's texts. */
class TranslationsRepository(context: Context?) {
    private val texts = MutableStateFlow(Translations(context))

    fun translations(): StateFlow<Translations> = texts.asStateFlow()
}
