package app.payment2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import locals.ResolverLocals

/** The promo code screen's dialog and its card error line. */
object PromoDialogs {
    /** The backend's refusal of a code, until dismissed. */
    @JvmStatic
    @Composable
    fun ErrorDialog(message: String?, onDismiss: () -> Unit) {
        val strings = ResolverLocals.LocalStringResolver.current
        AlertDialog(onDismiss, confirmButton = { TextButton(onDismiss) { Text(strings["promo.code.error.ok"]) } },
            text = { Text(message.orEmpty()) })
    }

    /** A card's error message, formatted with the string resource [format], in the error colour. */
    @JvmStatic
    @Composable
    fun CardErrorLine(format: Int, message: String, modifier: Modifier) {
        Text(stringResource(format, message), modifier, color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall)
    }
}
