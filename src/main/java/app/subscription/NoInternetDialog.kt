@file:JvmName("NoInternetDialog")

package app.subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.core.ui.screens.nointernet.NoInternetViewModel
import tormevan.rider.R

/** The no-internet dialog of noInternetRoute. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: NoInternetViewModel = hiltViewModel()
    DialogCard(
        stringResource(R.string.no_internet_title), stringResource(R.string.no_internet_message),
        stringResource(R.string.ok), viewModel::close,
    )
}
