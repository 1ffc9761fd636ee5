package navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/** The navigation host's controller, which the host (RiderNavHost) provides to the screens of its graph. */
@JvmField
val LocalNavController: ProvidableCompositionLocal<NavHostController> =
    staticCompositionLocalOf { error("LocalNavController: no navigation host") }
