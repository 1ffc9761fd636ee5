/*
 * Holds the delete-account dialog's composable. The dialog reads the model's deleting state, so
 * tapping Delete again while a deletion runs does nothing. The composable is published through the
 * class's INSTANCE field.
 */
package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.app.ui.screens.deleteacc.DeleteAccountViewModel
import tormevan.rider.R

/** The dialog of deleteAccountRoute: Delete deletes the account at the backend and opens login; Cancel closes it. */
private val content: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: DeleteAccountViewModel = hiltViewModel()
    val deleting by viewModel.isDeletingState.collectAsState()
    DialogCard(
        stringResource(R.string.delete_account_title), stringResource(R.string.delete_account_message),
        stringResource(R.string.delete_account_confirm), { if (!deleting) viewModel.deleteAccount() },
        stringResource(R.string.cancel), { viewModel.navigator.navigateUp() },
    )
}

class DeleteAccountDialog {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
