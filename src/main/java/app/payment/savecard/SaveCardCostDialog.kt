@file:JvmName("SaveCardCostDialog")

package app.payment.savecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.app.ui.screens.savecardcost.SaveCardCostViewModel
import tormevan.rider.R

/** The dialog of saveCardCostRoute: what saving a card costs; OK goes back where the args say. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: SaveCardCostViewModel = hiltViewModel()
    val args = viewModel.args
    DialogCard(
        stringResource(R.string.save_card_cost_title),
        stringResource(R.string.save_card_cost_message, "%.2f".format(args.cost) + (args.currency?.let { " $it" } ?: "")),
        stringResource(R.string.ok), viewModel::navigateToSaveCardCost,
    )
}
