package app.ride.routes

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** An alert with an [icon] (an emoji), a [title], a [subtitle] and one button. */
@Composable
fun AlertComposable(onDismissRequest: () -> Unit, icon: String, title: String, subtitle: String, confirmAction: String, confirmClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        icon = { Text(icon) },
        title = { Text(title) },
        text = { Text(subtitle) },
        confirmButton = { TextButton(onClick = confirmClick) { Text(confirmAction) } },
    )
}
