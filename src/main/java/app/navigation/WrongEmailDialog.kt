/*
 * Exposes the wrong-e-mail dialog's content, a composable that takes the back-stack entry, as one
 * shared value: the private lambda is built once, and the companion hands out that same instance.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.app.ui.screens.wrongemail.WrongEmailViewModel
import tormevan.rider.R

/** The dialog of wrongEmailRoute: the e-mail given is not the account's; OK closes it. */
private val content: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: WrongEmailViewModel = hiltViewModel()
    DialogCard(stringResource(R.string.wrong_email_title), stringResource(R.string.wrong_email_message), stringResource(R.string.ok), viewModel::close)
}

class WrongEmailDialog {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
