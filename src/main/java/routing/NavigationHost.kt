package routing

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController

/** The navigation host's controller, which the graph's screens read from their composition. */
object NavigationHost {
    @JvmField
    val LocalNavController = staticCompositionLocalOf<NavController> { error("no navigation host") }
}
