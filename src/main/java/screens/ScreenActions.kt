/*
 * Shows the corporate-account deletion dialog. Its message names the account from the ViewModel's
 * args, confirm asks the ViewModel to delete, and cancel pops the back stack.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialogs.DialogCard
import routing.NavigationHost
import tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountViewModel
import tormevan.rider.R

/** The dialog of deleteCorporateAccountRoute: delete the account named in the args, or keep it. */
object ScreenActions {
    @JvmStatic
    @Composable
    fun show(viewModel: DeleteCorporateAccountViewModel?) {
        // A null viewModel falls back to the one Hilt provides for the current ViewModel store
        // owner.
        val model = viewModel ?: hiltViewModel()
        // Follows the deletion flow, so confirm clicks are ignored while a deletion is in
        // progress.
        val deleting by model.deleteInProgressFlow.collectAsState()
        val navController = NavigationHost.LocalNavController.current
        // A null account name appears as an empty string in the message.
        DialogCard(
            stringResource(R.string.delete_corporate_account_title),
            stringResource(R.string.delete_corporate_account_message, model.args.name ?: ""),
            stringResource(R.string.delete_corporate_account_confirm), { if (!deleting) model.onDeleteClick() },
            stringResource(R.string.cancel), { navController.popBackStack() },
        )
    }
}
