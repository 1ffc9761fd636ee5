package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/** Spacing shared by the app's screens. */
object Dimens {
    val bottomPadding = 24.dp
}

/** The app's texts by their localization keys (the backend's translations); a key without a text shows as itself. */
class Translations(private val lookup: (String) -> String?) {
    fun get(key: String): String = lookup(key) ?: key
}

val LocalTranslations = staticCompositionLocalOf { Translations { null } }
