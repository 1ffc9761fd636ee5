@file:JvmName("DialogComposables")

package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tormevan.rider.R

/** The backend's dialog of backendDialogRoute: the texts it was sent with and a button that closes it. */
@JvmField
val content: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: AlertDialogViewModel = hiltViewModel()
    val args = viewModel.args
    DialogCard(
        args.title ?: args.titleLocalizationKey, args.message ?: args.messageLocalizationKey,
        args.buttonText ?: stringResource(R.string.ok), viewModel::close,
    )
}
