package app.payment2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A search box: the [query] with its [hint] while empty; a clear button once something is typed. */
@Composable
fun SearchField(modifier: Modifier, query: String, hint: String, onQueryChange: (String) -> Unit, onClear: () -> Unit) {
    OutlinedTextField(query, onQueryChange, modifier.fillMaxWidth(), singleLine = true,
        placeholder = { Text(hint) },
        trailingIcon = if (query.isEmpty()) null else { { TextButton(onClear) { Text("\u2715") } } })
}
