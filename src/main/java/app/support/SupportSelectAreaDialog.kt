/*
 * Hosts the support-area picker as a sheet whose content runs in a ColumnScope. The sheet writes
 * the chosen area into the SupportViewModel of the support screen beneath it, then dismisses
 * itself through NavRouteHandler.
 */
@file:JvmName("SupportSelectAreaDialog")

package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dispatch2.NavRouteHandler
import routing.NavigationHost
import tormevan.app.ui.screens.support.SupportViewModel
import tormevan.rider.R

/** The sheet of supportSelectAreaRoute. */
@JvmField
val INSTANCE: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { SupportSelectAreaSheet() }

/**
 * The support areas (the services whose support entries the backend keeps apart): the chosen one
 * goes to the support screen below, and the sheet leaves (NavRouteHandler's support area case).
 */
@Composable
fun SupportSelectAreaSheet() {
    val navController = NavigationHost.LocalNavController.current
    // getBackStackEntry throws when no entry matches supportRoute, so this sheet can only open
    // above the support screen. Keying remember on the controller keeps the lookup out of every
    // recomposition.
    val supportEntry = remember(navController) { navController.getBackStackEntry("supportRoute/{argumentPlaceholder}") }
    // Scoping the ViewModel to that entry gives the support screen's own instance rather than a
    // new one for the sheet.
    val support: SupportViewModel = hiltViewModel(supportEntry)
    Text(stringResource(R.string.support_select_area), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
    for (area in listOf(R.string.support_area_sharing, R.string.support_area_rental, R.string.support_area_taxi)) {
        val name = stringResource(area)
        Text(name, Modifier.fillMaxWidth().clickable {
            // The area is passed as its translated label, so the value selected follows the device
            // language.
            support.argsHolder.select(name)
            NavRouteHandler(navController, 16).invoke(SupportSelectAreaAction)
        }.padding(16.dp))
    }
}
