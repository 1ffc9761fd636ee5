package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

@Composable
fun ProfileRouteScreen(navController: NavController, entry: NavBackStackEntry) {
}
