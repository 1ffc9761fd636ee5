/*
 * Hands the damage report screen its ViewModel, the app-wide navigator and a ScreenEntry that
 * pairs this back-stack entry with the photo result key.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.damage.ReportDamageViewModel
import app.payment2.ReportDamageScreen
import navigation.AppNavigator
import navigation.ScreenEntry
import tormevan.app.features.RiderApplication

/** reportDamageRoute: the damage report screen over its ViewModel; photos come back from reportDamagePhotoRoute. */
@Composable
fun ReportDamageRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    val context = LocalContext.current
    // Fetched from the application component once while the screen stays composed, then cast to
    // the AppNavigator that ReportDamageScreen takes.
    val navigator = remember { (context.applicationContext as RiderApplication).component.appNavigatorProvider.get() as AppNavigator }
    val screenEntry = remember(entry) { ScreenEntry(entry, ReportDamageViewModel.PHOTO_RESULT) }
    ReportDamageScreen(screenEntry, navigator, hiltViewModel<ReportDamageViewModel>(entry))
}
