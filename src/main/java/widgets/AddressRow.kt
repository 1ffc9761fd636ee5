/*
 * Holds two small pieces for route and comment UIs. One is a single-line stop row, with its icon
 * tinted in the palette's accent colour. The other is the font weight for comment texts.
 */
package widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Palette

/** A stop of the route: its mark [icon] and its [address] on one line. */
@Composable
fun AddressRow(address: String, @DrawableRes icon: Int) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // address text.
        Icon(painterResource(icon), contentDescription = null, tint = Palette.accent)
        // The row keeps to one line: a long address is cut with an ellipsis rather than wrapped,
        // so every stop row keeps the same height.
        Text(address, Modifier.padding(start = 12.dp), color = Palette.textPrimary, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The weight of the comment's texts. */
@Composable
fun commentFontWeight(): FontWeight = FontWeight.Medium
