package navhost

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController

/** The navigation host's NavController, as the graph's screens read it (the host provides it). */
object NavigationHost {
    @JvmField
    val LocalNavController: ProvidableCompositionLocal<NavController> =
        staticCompositionLocalOf { error("no navigation host") }

    /** The same local under the name the calendar's content reads. */
    @JvmField
    val navControllerKey: ProvidableCompositionLocal<NavController> = LocalNavController
}
