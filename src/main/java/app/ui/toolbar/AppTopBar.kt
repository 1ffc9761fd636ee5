/*
 * A screen's top bar: a back button that calls the given onBack, then the title in the primary
 * text colour. Both sit in one full-width row.
 */
package app.ui.toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.palette.AppColors

/** A screen's top bar: a back button and the title. */
@Suppress("DEPRECATION")
@Composable
fun AppTopBar(title: String, onBack: () -> Unit) {
    // The row is 56dp tall with 4dp on each side. Its children are centred vertically, so the icon
    // button and the text line up whatever the text size.
    Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = AppColors.textPrimary) }
        // maxLines = 1 keeps a long title on one line, so the bar's fixed height always fits it.
        Text(title, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}
