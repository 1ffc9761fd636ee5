package uikit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.system.SystemBarEffect
import strings.StringResolver

/** The subscriptions screen's texts by key and its system bars. */
object LocalizedStringLookup {
    @JvmStatic
    fun resolve(strings: StringResolver, key: String, composer: Composer?): String = strings.getString(key)

    @JvmStatic
    @JvmName("SystemBarColors")
    @Composable
    fun SystemBarColors(color: Color, darkIcons: Boolean, navigationBar: Boolean, navigationColor: Color?) =
        app.ui.system.SystemBarColors(color, darkIcons, navigationBar, navigationColor)

    /** Gives the bars their colours back when the screen leaves. */
    @JvmStatic
    @Composable
    fun SystemBarDefaults() = SystemBarEffect()
}
