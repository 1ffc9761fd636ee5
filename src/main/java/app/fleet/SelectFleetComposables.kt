/*
 * Wraps SelectFleetScreen as the content of an animated navigation destination. Java reaches it as
 * SelectFleetComposables.INSTANCE through the companion's @JvmField.
 */
package app.fleet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.home.FleetSelectScreen

/** The fleet choice of selectFleetRoute: app.home.FleetSelectScreen's screen. */
private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FleetSelectScreen.SelectFleetScreen()
}

class SelectFleetComposables {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
