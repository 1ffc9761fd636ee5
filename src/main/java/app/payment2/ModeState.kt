/*
 * Wraps a Material alert dialog with a caller-given title, two stacked text lines and a confirm
 * label. Cancel uses the platform's cancel string.
 */
package app.payment2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A confirmation dialog: a title, two lines of text, and confirm and cancel buttons. */
object ModeState {
    @JvmStatic
    @Composable
    fun ConfirmationDialog(
        title: String, primaryText: String, secondaryText: String, confirmLabel: String, enabled: Boolean,
        onConfirm: () -> Unit, onCancel: () -> Unit,
    ) {
        // Dismissing by back or an outside tap calls onCancel, as the cancel button does. enabled
        // gates only the confirm button.
        AlertDialog(onCancel, confirmButton = { TextButton(onConfirm, enabled = enabled) { Text(confirmLabel) } },
            dismissButton = { TextButton(onCancel) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(title) }, text = { Column { Text(primaryText); Text(secondaryText) } })
    }
}
