/*
 * Shows the dialog asking for a verified ID, built with a Hilt view model: a title, a message and
 * an OK button that calls the view model's navigateToIdVerificationRequired. The lambda is kept in
 * a private value and published as INSTANCE on an otherwise empty class.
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
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredViewModel
import tormevan.rider.R

/** The dialog of idVerificationRequiredRoute: the service asks for a verified ID; OK closes it. */
private val content: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: IdVerificationRequiredViewModel = hiltViewModel()
    val loading by viewModel.loadingState.collectAsState()
    DialogCard(stringResource(R.string.id_verification_required_title), stringResource(R.string.id_verification_required_message),
        stringResource(R.string.ok), viewModel::navigateToIdVerificationRequired) {
        // The spinner shows while loadingState is true, and each new value recomposes the card.
        if (loading) CircularProgressIndicator()
    }
}

class IdVerificationRequiredDialog {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
