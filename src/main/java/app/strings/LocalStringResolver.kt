package app.strings

import androidx.compose.runtime.staticCompositionLocalOf
import strings.StringResolver

/** The translated texts for the composables below; each key stands for itself unless a screen provides them. */
val LocalStringResolver = staticCompositionLocalOf { StringResolver { null } }
