/*
 * Provides two shared Compose building blocks: a bottom sheet body and a button. AppBottomSheet
 * stacks a header block (title row plus the caller's header), an optional divider and a scrolling
 * content column. The caller owns the scroll state and can read or move its position. AppButton
 * switches between filled and outlined Material 3 buttons at one height.
 */
package designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.HeaderStyle

/**
 * A sheet's body: a title row with a close button (onDismissRequest), the header on the style's
 * background, and the content, scrolled by scrollState.
 */
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    title: String,
    scrollState: ScrollState,
    headerStyle: HeaderStyle,
    header: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // Only the title row and the header sit on the style's background; the content below keeps
        // the parent's.
        Column(Modifier.fillMaxWidth().background(headerStyle.background)) {
            Row(Modifier.fillMaxWidth().padding(start = 24.dp, end = 8.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title whatever width the Close button leaves, so a long
                // title wraps instead of pushing the button out.
                Text(title, modifier = Modifier.weight(1f), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                TextButton(onClick = onDismissRequest) { Text("Close") }
            }
            header()
        }
        // With divider false, the header meets the content with no line.
        if (headerStyle.divider) HorizontalDivider()
        // Only this column scrolls; the header stays fixed above it.
        Column(Modifier.fillMaxWidth().verticalScroll(scrollState), content = content)
    }
}

/** The app's button: filled, or outlined; text is its label. */
@Composable
fun AppButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String, height: Dp = 50.dp, outlined: Boolean = false) {
    if (outlined) {
        // The outlined form draws a fixed 1 dp border colour instead of the theme's outline.
        OutlinedButton(onClick = onClick, modifier = modifier.height(height), border = BorderStroke(1.dp, Color(0xFF2E7D32))) { Text(text) }
    } else {
        Button(onClick = onClick, modifier = modifier.height(height)) { Text(text) }
    }
}
