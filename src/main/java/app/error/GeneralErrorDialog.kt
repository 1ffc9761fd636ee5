@file:JvmName("GeneralErrorDialog")

package app.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.core.ui.screens.generalerror.GeneralErrorViewModel
import tormevan.rider.R

/** The general error dialog of generalErrorRoute. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: GeneralErrorViewModel = hiltViewModel()
    DialogCard(
        stringResource(R.string.general_error_title), stringResource(R.string.general_error_message),
        stringResource(R.string.ok), viewModel::close,
    )
}
