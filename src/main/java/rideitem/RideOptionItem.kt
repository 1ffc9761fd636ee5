/*
 * Draws one row of the ride options list as a full-width column of a title and an optional
 * description.
 */
package rideitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import rideoption.RideOption
import rideoption.RideOptionIdentifier
import theme.LocalAppColors

/**
 * One ride option: its title, bold while chosen (it is [selectedIdentifier] or among
 * [selectedIdentifiers]), and its description in at most [maxLines] lines; greyed out unless
 * [enabled].
 */
@Composable
fun RideOptionItem(
    enabled: Boolean,
    option: RideOption,
    selectedIdentifiers: Set<*>,
    selectedIdentifier: RideOptionIdentifier,
    maxLines: Int,
) {
    // An option counts as chosen when it matches the single identifier or any one in the set; with
    // STANDARD as the identifier and an empty set, only the standard option is bold.
    val selected = option.identifier == selectedIdentifier || option.identifier in selectedIdentifiers
    val colors = LocalAppColors.current
    // Padding of 12 dp above and below separates the rows.
    Column(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        Text(
            option.title,
            color = if (enabled) colors.primaryText else colors.secondaryText,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Without a description there is no second line, so the row is only its title and padding.
        option.description?.let {
            // The description stays grey whether or not the option is enabled, and text past
            // maxLines ends in an ellipsis.
            Text(it, color = colors.secondaryText, maxLines = maxLines, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium)
        }
    }
}
