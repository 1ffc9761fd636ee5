@file:JvmName("CancelSubscriptionDialog")

package app.subscription.cancel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import routing.NavigationHost
import tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionViewModel
import tormevan.rider.R

/** The dialog of cancelSubscriptionRoute: confirm cancels the subscription, cancel closes the dialog. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: CancelSubscriptionViewModel = hiltViewModel()
    val cancelling by viewModel.cancellingState.collectAsState()
    val navController = NavigationHost.LocalNavController.current
    DialogCard(
        stringResource(R.string.cancel_subscription_title), stringResource(R.string.cancel_subscription_message),
        stringResource(R.string.cancel_subscription_confirm), { if (!cancelling) viewModel.onConfirmClick() },
        stringResource(R.string.back), { navController.popBackStack() },
    )
}
