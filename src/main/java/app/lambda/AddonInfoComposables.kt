/*
 * Renders the add-on info sheet in a column: the name, an optional description, the price, a
 * chosen line and a close button. The JvmName makes AddonInfoComposables the Java class that holds
 * INSTANCE as a static field. Values come from the view model's navigation args and its uiState
 * flow.
 */
@file:JvmName("AddonInfoComposables")

package app.lambda

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.ui.widgets.AppButton
import navigation.NavigationCommand
import tormevan.rider.R

/** The sheet of addonInfoRoute: what an add-on is, what it costs a day, whether it is chosen. */
@JvmField
val INSTANCE: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { AddonInfoSheet(hiltViewModel()) }

@Composable
fun AddonInfoSheet(viewModel: AddonInfoViewModel) {
    val addon = viewModel.args.addon
    val selected by viewModel.uiState.collectAsState()
    // Each line builds on this shared padding, so the name's extra top padding puts 8 + 16 = 24dp
    // above it.
    val padded = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
    Text(addon.name, padded.padding(top = 16.dp), style = MaterialTheme.typography.titleLarge)
    if (addon.description.isNotEmpty()) Text(addon.description, padded)
    Text(addon.price ?: stringResource(R.string.rent_addon_price_per_day, addon.pricePerDay), padded)
    // Either the live uiState or the flag passed in the args marks the add-on chosen, so a false
    // uiState cannot hide it when the args say true.
    if (selected || viewModel.args.selected) Text(stringResource(R.string.rent_addon_chosen), padded)
    AppButton(
        { viewModel.navigator.navigate(NavigationCommand.PopBackStack("addonInfoRoute/{argumentPlaceholder}", true)) },
        padded.fillMaxWidth().padding(bottom = 16.dp),
        text = stringResource(R.string.rent_addon_close),
    )
}
