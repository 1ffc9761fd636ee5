/*
 * Provides the selection dialog as the static INSTANCE lambda. It draws a DialogCard titled from
 * the view model's arguments, whose cancel button calls viewModel.cancel, and lists each item's
 * value as a full-width black row.
 */
@file:JvmName("SelectionDialog")

package app.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.app.ui.screens.selection.SelectionViewModel
import tormevan.rider.R

/** The selection dialog of selectionRoute: a tapped item's key goes back to the caller. */
@JvmField
val INSTANCE: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: SelectionViewModel = hiltViewModel()
    DialogCard(viewModel.args.title, null, stringResource(R.string.cancel), viewModel::cancel) {
        // Rows follow the order of args.items, and a tap passes the whole item, not its index, to
        // select.
        viewModel.args.items.forEach { item ->
            Text(
                item.value,
                Modifier.fillMaxWidth().clickable { viewModel.select(item) }.padding(vertical = 12.dp),
                color = Color.Black,
            )
        }
    }
}
