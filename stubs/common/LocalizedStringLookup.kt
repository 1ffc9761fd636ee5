// Obfuscated name of the app's system-bar colouring (app.home.BoxFactory.SystemBarsColor), with the colour as a packed Color value for Java callers.
package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.home.BoxFactory

object LocalizedStringLookup {
    @JvmStatic
    @Composable
    fun ApplyBarColors(color: Long, darkIcons: Boolean, navigationBar: Boolean, onApplied: (() -> Unit)?) =
        BoxFactory.SystemBarsColor(Color(color.toULong()), darkIcons, navigationBar, onApplied)
}
