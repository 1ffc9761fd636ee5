/*
 * Groups two composables: render draws a code entry form backed by CodeInputViewModel, and show
 * and PurchaseSuccessContent forward to PurchaseSuccessDialogs in app.purchase. show wraps the
 * ActionCallback in lambdas, so dismissing the dialog and the content's own state both call it.
 */
package app.payment2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tormevan.app.ui.screens.codeinput.CodeInputViewModel
import tormevan.rider.R

object PurchaseSuccessDialog {
    /** codeInputRoute: the vehicle's code typed in place of a scan; Confirm hands it back as a scanned code goes. */
    @JvmStatic
    @Composable
    fun render(modifier: Modifier?) {
        val viewModel: CodeInputViewModel = hiltViewModel()
        // The field is controlled: it shows codeFlow's value and sends each keystroke to
        // onCodeChange, so its text changes only when the view model updates the flow.
        val code by viewModel.codeFlow.collectAsState()
        // A null modifier falls back to the plain Modifier before the padding is added.
        Column((modifier ?: Modifier).padding(24.dp)) {
            Text(stringResource(R.string.code_input_title), style = MaterialTheme.typography.headlineSmall)
            OutlinedTextField(code, viewModel::onCodeChange, Modifier.fillMaxWidth().padding(top = 16.dp), singleLine = true)
            // Confirm stays disabled until the code has a non-whitespace character, so an empty or
            // all-space entry cannot be confirmed.
            Button(viewModel::onConfirm, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = code.isNotBlank()) {
                Text(stringResource(R.string.code_input_confirm))
            }
        }
    }

    /** The subscription purchase success dialog, until [onDismiss]. */
    @JvmStatic
    @Composable
    fun show(modifier: Modifier?, onDismiss: functions.ActionCallback) =
        app.purchase.PurchaseSuccessDialogs.Dialog(modifier ?: Modifier, { onDismiss.invoke() }) { PurchaseSuccessContent(app.purchase.PurchaseSuccessState { onDismiss.invoke() }) }

    /** The dialog's body: the purchase's confirmation and its OK button. */
    @JvmStatic
    @Composable
    fun PurchaseSuccessContent(state: app.purchase.PurchaseSuccessState) = app.purchase.PurchaseSuccessDialogs.Content(state)
}
