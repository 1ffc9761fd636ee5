@file:JvmName("LocationMandatoryDialog")

package app.location.mandatory

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.app.ui.screens.locationmandatory.LocationMandatoryViewModel
import tormevan.rider.R

/**
 * The location sheet of locationMandatoryRoute: it asks for the location to be turned on and closes
 * itself once the location is known.
 */
@JvmField
val INSTANCE: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val viewModel: LocationMandatoryViewModel = hiltViewModel()
    val available by viewModel.locationState.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(available) { if (available?.locationAvailable == true) viewModel.close() }
    DialogCard(
        stringResource(R.string.location_mandatory_title), stringResource(R.string.location_mandatory_message),
        stringResource(R.string.location_settings),
        { context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
        stringResource(R.string.cancel), viewModel::close,
    )
}
