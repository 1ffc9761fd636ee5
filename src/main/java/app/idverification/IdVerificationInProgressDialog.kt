/*
 * Shows a DialogCard with a title from resources and a spinner as its content. The message is the
 * status of the verification that IdVerificationInProgressViewModel currently holds, and while
 * that is null the message line is left out. The OK button's handler is empty. The lambda reaches
 * Java as IdVerificationInProgressDialog.INSTANCE.
 */
package app.idverification

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.app.ui.screens.idverificationinprogress.IdVerificationInProgressViewModel
import tormevan.rider.R

/** The dialog of idVerificationInProgressRoute: shown while the backend checks the ID (its state below); it closes once decided. */
private val content: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: IdVerificationInProgressViewModel = hiltViewModel()
    val verification by viewModel.verification.collectAsState()
    DialogCard(stringResource(R.string.id_verification_in_progress_title), verification?.status, stringResource(R.string.ok), {}) {
        // Fills DialogCard's content slot, so the spinner sits between the message and the button.
        CircularProgressIndicator()
    }
}

class IdVerificationInProgressDialog {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
