package app.ui.common

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A text of the app's string resources, with its format arguments, resolved where a context is at hand. */
class TextResource(val id: Int, private val args: Array<Any?> = emptyArray()) : text.UiText {
    override fun resolve(context: Context): String = context.getString(id, *args)

    fun asString(context: Context): String = resolve(context)
}

fun textResource(id: Int) = TextResource(id)

fun formattedTextResource(id: Int, args: Array<Any?>) = TextResource(id, args)

/** A check box with its label; a read-only one shows its state and takes no change. */
@Composable
fun SelectableOption(modifier: Modifier, checked: Boolean, label: String, isReadOnly: Boolean, onCheckedChange: (Boolean) -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, if (isReadOnly) null else onCheckedChange, enabled = !isReadOnly)
        Text(label)
    }
