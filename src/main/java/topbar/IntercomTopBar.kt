package topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A screen's top bar: a back (or, with [closes], close) button that calls [onBack], the [title]
 * with an optional [subtitle] above it, and the screen's [actions] at the end.
 */
@Composable
fun IntercomTopBar(subtitle: String?, title: String, onBack: () -> Unit, closes: Boolean, actions: @Composable RowScope.() -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { Text(if (closes) "\u00d7" else "\u2190") }
        Column(modifier = Modifier.weight(1f)) {
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            Text(title, style = MaterialTheme.typography.titleLarge)
        }
        actions()
    }
}
