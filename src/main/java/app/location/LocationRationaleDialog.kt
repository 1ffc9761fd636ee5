@file:JvmName("LocationRationaleDialog")

package app.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.core.ui.screens.locationrationale.LocationRationaleViewModel
import tormevan.rider.R

/** The location rationale dialog of locationRationaleRoute: the answer goes back to the screen beneath. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: LocationRationaleViewModel = hiltViewModel()
    DialogCard(
        stringResource(R.string.location_rationale_title), stringResource(R.string.location_rationale_message),
        stringResource(R.string.location_allow), viewModel::onAllowClicked,
        stringResource(R.string.location_deny), viewModel::onDenyClicked,
    )
}
