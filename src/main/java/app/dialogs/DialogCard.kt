/*
 * Draws a white card with rounded corners. It holds an optional title and message, any content the
 * caller passes, and a row of buttons aligned to the right. The confirm button comes last, and a
 * dismiss button is placed before it only when dismissText is given.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app-wide dialogs' card: a title, a message and one or two buttons, the confirming one last.
 */
@Composable
fun DialogCard(
    title: String?,
    message: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String? = null,
    onDismiss: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Surface(shape = RoundedCornerShape(16.dp), color = Color.White) {
        Column(Modifier.padding(24.dp)) {
            // A null title or message draws nothing, so it takes no space and the 8dp gap above
            // the message goes with it.
            if (title != null) Text(title, style = MaterialTheme.typography.titleLarge, color = Color.Black)
            if (message != null) Text(message, Modifier.padding(top = 8.dp), color = Color.DarkGray)
            content()
            // Arrangement.End pushes the buttons to the right edge. With dismissText set, a pair
            // such as "Cancel" then "OK" appears in that order.
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                // onDismiss defaults to an empty lambda. A caller who passes dismissText without
                // onDismiss gets a button that does nothing.
                if (dismissText != null) TextButton(onClick = onDismiss) { Text(dismissText) }
                TextButton(onClick = onConfirm) { Text(confirmText) }
            }
        }
    }
}
