package app.payment2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import reportdamage.ReportDamageEvent
import theme.LocalThemeColors
import tormevan.rider.data.vehicle.VehicleIssuesResponse

/** One chip per issue the backend offers; the picked one is marked. */
@Composable
fun IssueChips(response: VehicleIssuesResponse, selectedIssueId: Int?, onEvent: (ReportDamageEvent) -> Unit) {
    response.issues.forEach { issue ->
        FilterChip(
            selected = issue.id == selectedIssueId,
            onClick = { onEvent(ReportDamageEvent.SelectIssue(issue.id)) },
            label = { Text(issue.title) },
        )
    }
}

/** A surface with a border of [borderWidth] (none at zero). */
@Composable
fun BorderedSurface(modifier: Modifier, shape: Shape, color: Color, borderColor: Color, borderWidth: Dp, content: @Composable () -> Unit) =
    Surface(modifier, shape, color, border = if (borderWidth > 0.dp) BorderStroke(borderWidth, borderColor) else null, content = content)

/** The check mark of a checked row. */
fun checkIcon(): ImageVector = Icons.Filled.Check

/** The dot that marks an item as needing attention. */
@Composable
fun ItemIndicator(modifier: Modifier) = Box(modifier.size(8.dp).background(LocalThemeColors.current.selection, CircleShape))
