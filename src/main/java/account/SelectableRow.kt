package account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One row of a selection list (app.flow.ActionHandler kind 10): the item's text; a tap hands the item to [onSelect]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SelectableRow(kind: Int, items: List<*>, onSelect: Function1<*, *>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Text(item.toString(), Modifier.clickable { (onSelect as (Any?) -> Any?)(item) })
}
