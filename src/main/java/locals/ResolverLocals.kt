package locals

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalContext
import app.localization.Translations
import strings.StringResolver

/** The screens' translated texts: by default the app's string resources of the context (app.localization.Translations). */
object ResolverLocals {
    @JvmField
    val LocalStringResolver = compositionLocalWithComputedDefaultOf {
        val texts = Translations(LocalContext.currentValue)
        StringResolver { key -> texts.text(key) }
    }
}
