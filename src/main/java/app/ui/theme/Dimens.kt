package app.ui.theme

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** Spacing shared by the app's screens. */
object Dimens {
    val bottomPadding = 24.dp
}

/** The app's texts by their localization keys, as app.localization.Translations finds them. */
class Translations(private val texts: app.localization.Translations) {
    fun get(key: String): String = texts.text(key)
}

/** The screen's texts: by default the app's string resources of its context. */
val LocalTranslations = compositionLocalWithComputedDefaultOf { Translations(app.localization.Translations(LocalContext.currentValue)) }
