@file:JvmName("DeleteCardDialog")

package app.payment.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import navigation.NavigationCommand
import tormevan.app.ui.screens.deletecard.DeleteCardViewModel
import tormevan.rider.R

/** The dialog of deleteCardRoute: a saved card is removed by a swipe on the payment methods; OK closes it. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: DeleteCardViewModel = hiltViewModel()
    val deleting by viewModel.isDeletingState.collectAsState()
    DialogCard(
        stringResource(R.string.delete_card_title), stringResource(R.string.delete_card_message),
        stringResource(R.string.ok), { if (!deleting) viewModel.navigator.navigate(NavigationCommand.Back) },
    )
}
