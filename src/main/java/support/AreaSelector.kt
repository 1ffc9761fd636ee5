package support

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.intercom.compose.ListItem
import functions.ActionCallback
import tormevan.rider.R

/** A dialog listing [items] (the areas or vehicle types a subscription is valid in or for), closed by [onDismiss]. */
object AreaSelector {
    @JvmStatic
    @Composable
    fun show(modifier: Modifier?, onDismiss: ActionCallback, items: List<ListItem>) {
        AlertDialog({ onDismiss() }, { TextButton({ onDismiss() }) { Text(stringResource(R.string.subscriptions_ok)) } }, modifier ?: Modifier,
            text = { Column { items.forEach { Text(it.text) } } })
    }
}
