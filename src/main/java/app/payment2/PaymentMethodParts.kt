package app.payment2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.payment.ui2.CardEditState
import app.payment.ui2.SavedMethod
import app.ui.common.TextResource
import com.stripe.android.uicore.utils.mapAsStateFlow
import kotlinx.coroutines.flow.StateFlow

/** [text] in the current context's language. */
@Composable
fun resolveText(text: TextResource): String = text.resolve(LocalContext.current)

/** A bordered card of information lines. */
@Composable
fun InfoCard(modifier: Modifier = Modifier, border: BorderStroke, content: @Composable ColumnScope.() -> Unit) =
    OutlinedCard(modifier, border = border) { Column(Modifier.padding(12.dp), content = content) }

/** An error under a form. */
@Composable
fun ErrorText(text: String, modifier: Modifier) = Text(text, modifier, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)

/** The remove action of the edit screen: [title] in the destructive colour, a progress while removing. */
@Composable
fun AppBarDialog(title: TextResource, destructiveColor: Color, enabled: Boolean, isRemoving: Boolean, onConfirmClick: () -> Unit) =
    Row {
        TextButton(onConfirmClick, enabled = enabled) { Text(resolveText(title), color = destructiveColor) }
        if (isRemoving) CircularProgressIndicator(Modifier.size(20.dp), color = destructiveColor, strokeWidth = 2.dp)
    }

/** Asks before [paymentMethod] is removed. */
@Composable
fun RemoveConfirmation(paymentMethod: SavedMethod, onConfirmClick: () -> Unit, onDismiss: () -> Unit) =
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirmClick) { Text(LocalContext.current.getString(android.R.string.ok)) } },
        dismissButton = { TextButton(onDismiss) { Text(LocalContext.current.getString(android.R.string.cancel)) } },
        text = { Text(listOfNotNull(paymentMethod.details.type?.code, paymentMethod.details.card?.last4).joinToString(" •••• ")) },
    )

/** A saved card's brand, number end and expiry. */
@Composable
fun CardDetailsEditor(state: CardEditState) = Column {
    Text("${state.brand} •••• ${state.last4.orEmpty()}")
    if (state.expiryMonth != null && state.expiryYear != null) Text("%02d/%02d".format(state.expiryMonth, state.expiryYear % 100))
}

/** [transform] of each value of this state, as a state (the payment SDK's mapAsStateFlow). */
fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> = mapAsStateFlow(transform)
