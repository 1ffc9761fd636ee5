package localization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The text of [key], looked up once per texts and key. */
@Composable
fun rememberTranslation(translations: strings.StringResolver, key: String): String =
    remember(translations, key) { translations.getString(key) }
