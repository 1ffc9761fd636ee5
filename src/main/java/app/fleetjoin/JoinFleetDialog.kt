/*
 * Shows a DialogCard with an access-code field bound to JoinFleetViewModel's uiState. Confirm is
 * ignored while isLoading is true, so extra taps during a request don't start another one. Cancel
 * navigates up through the model's dialogs. The lambda reaches Java as JoinFleetDialog.INSTANCE.
 */
package app.fleetjoin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import tormevan.app.ui.screens.fleetjoin.JoinFleetViewModel
import tormevan.rider.R

/** The dialog of joinFleetRoute: the private fleet's access code, joined at the backend; a refused code shows at the field. */
private val content: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: JoinFleetViewModel = hiltViewModel()
    val field by viewModel.uiState.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    DialogCard(
        stringResource(R.string.join_fleet_title), null, stringResource(R.string.join_fleet_confirm),
        { if (!loading) viewModel.onPositiveButtonClick() }, stringResource(R.string.cancel), { viewModel.dialogs.navigateUp() },
    ) {
        // Each keystroke goes to onAccessCodeChange. A non-null field.error marks the field as an
        // error and shows that text beneath it. A null error shows no supporting text at all.
        OutlinedTextField(field.text, viewModel::onAccessCodeChange, Modifier.fillMaxWidth().padding(top = 16.dp),
            isError = field.error != null, supportingText = field.error?.let { { Text(it) } })
    }
}

/**
 * Holds the dialog lambda as a static field, so Java navigation code can register it.
 */
class JoinFleetDialog {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
