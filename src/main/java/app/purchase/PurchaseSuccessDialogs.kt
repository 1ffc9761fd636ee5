/*
 * Draws the purchase success dialog. `Dialog` wraps any body in a large-shaped `Surface` inside a
 * Compose window, and `Content` fills that body with a title, a message and an OK button.
 */
package app.purchase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import locals.ResolverLocals

/** The purchase success dialog's window and body (app.payment2.PurchaseSuccessDialog's show and PurchaseSuccessContent). */
object PurchaseSuccessDialogs {
    @Composable
    fun Dialog(modifier: Modifier, onDismiss: () -> Unit, content: @Composable () -> Unit) {
        // `onDismiss` runs when the window is dismissed from outside the body, for example by
        // tapping outside it.
        Dialog(onDismiss) { Surface(modifier, shape = MaterialTheme.shapes.large) { content() } }
    }

    @Composable
    fun Content(state: PurchaseSuccessState) {
        // All texts come from the string resolver provided through composition, looked up by key.
        val strings = ResolverLocals.LocalStringResolver.current
        Column(Modifier.padding(24.dp)) {
            Text(strings["subscriptions.purchase.success.title"], style = MaterialTheme.typography.titleLarge)
            Text(strings["subscriptions.purchase.success.message"])
            // The OK button calls the same `onDismiss` held in the state, so the caller decides
            // how the dialog closes.
            TextButton(state.onDismiss) { Text(strings["subscriptions.ok"]) }
        }
    }
}
