package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalThemeColors

/** The screens' main action: the theme's colour, a spinner in place of the content while [isLoading] (it then takes no clicks). */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    isLoading: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier,
        contentPadding = contentPadding,
        colors = ButtonDefaults.buttonColors(containerColor = LocalThemeColors.current.selection, contentColor = LocalThemeColors.current.content),
    ) {
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp) else content()
    }
}

/**
 * The main button with an [icon] before its [text] in [contentColor] on [colors]' container, its corners
 * rounded by [cornerPercent] of its height (50: a pill); a spinner in place of both while [isLoading].
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors,
    text: String,
    cornerPercent: Int,
    isLoading: Boolean,
    contentColor: Color,
    icon: @Composable () -> Unit,
) {
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(cornerPercent),
        colors = colors,
    ) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            icon()
            Spacer(Modifier.width(8.dp))
            Text(text, color = contentColor)
        }
    }
}

/** A click target with the app's ripple. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
