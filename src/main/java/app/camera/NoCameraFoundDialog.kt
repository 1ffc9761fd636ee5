@file:JvmName("NoCameraFoundDialog")

package app.camera

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.camera.ui.nocamera.NoCameraFoundViewModel
import tormevan.rider.R

/** The no-camera dialog of noCameraFoundRoute: its button closes it and tells the scanner. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: NoCameraFoundViewModel = hiltViewModel()
    DialogCard(
        stringResource(R.string.no_camera_title), stringResource(R.string.no_camera_message),
        stringResource(R.string.ok), viewModel::navigateToNoCameraFound,
    )
}
