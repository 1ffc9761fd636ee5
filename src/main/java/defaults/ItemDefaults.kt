package defaults

import androidx.compose.ui.unit.dp

/** List item measures. */
object ItemDefaults {
    /** The width of an item's leading slot (its icon). */
    val LeadingWidth = 24.dp
}
