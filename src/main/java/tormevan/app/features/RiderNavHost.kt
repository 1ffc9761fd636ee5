package tormevan.app.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import navigation.AppNavigator
import navigation.NavigationController
import routing.NavigationHost

/**
 * The activity's navigation host: [graph] builds its destinations, it opens at [startDestination],
 * and the navigation steps that the app's classes ask of [navigationController] and of the
 * screens' [appNavigator] are applied to it in order. The screens read it as [NavigationHost.LocalNavController].
 */
@Composable
fun RiderNavHost(
    navigationController: NavigationController,
    startDestination: String,
    nav: NavHostController = rememberNavController(),
    appNavigator: AppNavigator? = null,
    graph: NavGraphBuilder.(NavController) -> Unit,
) {
    LaunchedEffect(nav) {
        navigationController.commands.collect { it.applyTo(nav) }
    }
    if (appNavigator != null) {
        appNavigator.navController = nav
        LaunchedEffect(nav, appNavigator) {
            appNavigator.commands.collect { it.applyTo(nav) }
        }
    }
    CompositionLocalProvider(NavigationHost.LocalNavController provides nav) {
        NavHost(nav, startDestination) { graph(nav) }
    }
}
