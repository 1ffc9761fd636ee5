package selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Palette

/** A choice of the order sheet: its [title], the value chosen ([value]; [hint] while empty); a click asks to change it. */
@Composable
fun OptionSelector(modifier: Modifier, title: String, value: String, hint: String, onClick: () -> Unit) {
    Column(modifier.clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 8.dp)) {
        Text(title, color = Palette.textSecondary, fontSize = 12.sp, maxLines = 1)
        Text(value.ifEmpty { hint }, color = Palette.textPrimary, fontSize = 14.sp, maxLines = 1)
    }
}
