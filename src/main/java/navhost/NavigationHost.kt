package navhost

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.navigation.NavController

/** The navigation host's NavController, as the graph's screens read it: routing.NavigationHost's one local. */
object NavigationHost {
    @JvmField
    val LocalNavController: ProvidableCompositionLocal<NavController> = routing.NavigationHost.LocalNavController

    /** The same local under the name the calendar's content reads. */
    @JvmField
    val navControllerKey: ProvidableCompositionLocal<NavController> = LocalNavController
}
