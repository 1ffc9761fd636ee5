@file:JvmName("NavBackStackHolder")

package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialogs.DialogCard
import tormevan.core.ui.screens.logout.LogoutViewModel
import tormevan.rider.R

/**
 * The log-out prompt of logoutRoute: confirming logs the rider out; the other button, whose text
 * is the translation stored under [cancelKey] (the app's own word without one), closes it.
 */
@Composable
fun PromptContent(viewModel: LogoutViewModel?, cancelKey: String) {
    val model = viewModel ?: hiltViewModel<LogoutViewModel>()
    val context = LocalContext.current
    val stored by produceState<String?>(null, cancelKey) {
        value = withContext(Dispatchers.IO) {
            (context.applicationContext as? tormevan.app.features.RiderApplication)?.component?.let { c ->
                data.Repository(c.databaseProvider.get() as tormevan.rider.database.RiderAppDatabase).text(cancelKey)
            }
        }
    }
    val cancel = stored ?: stringResource(R.string.cancel)
    DialogCard(
        stringResource(R.string.logout_title), null, stringResource(R.string.logout_confirm), model::logout,
        cancel, { model.close() },
    )
}
