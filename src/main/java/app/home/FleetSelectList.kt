/*
 * Lays out one column with a row holding the back button and the title, then one clickable row per
 * fleet, then a button to join with a code. All fixed texts come from stringResolver by key, for
 * example "back".
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import tormevan.rider.data.user.Fleet

/** The fleets to choose from, the current one marked, and the way to join a private one by its code. */
@Composable
fun FleetSelectList(
    stringResolver: StringResolver,
    onBackButtonClick: () -> Unit,
    fleets: List<*>?,
    currentFleet: Int?,
    onJoinWithCodeClick: () -> Unit,
    onItemClick: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            TextButton(onClick = onBackButtonClick) { Text(stringResolver["back"]) }
            Text(stringResolver["select_fleet_title"], Modifier.padding(12.dp), fontWeight = FontWeight.Bold)
        }
        // A null list shows no fleets, and entries that aren't Fleet are dropped. onItemClick
        // receives the Fleet object itself.
        fleets.orEmpty().filterIsInstance<Fleet>().forEach { fleet ->
            val current = fleet.id == currentFleet
            // The fleet whose id equals currentFleet is shown in bold with a check mark in front,
            // for example "✓ City". The others use normal weight.
            Text(
                if (current) "✓ ${fleet.name}" else fleet.name,
                Modifier.fillMaxWidth().clickable { onItemClick(fleet) }.padding(16.dp),
                fontWeight = if (current) FontWeight.Bold else FontWeight.Normal,
            )
        }
        // The join button sits below all fleet rows, so it stays at the end however many fleets
        // there are.
        TextButton(onClick = onJoinWithCodeClick, modifier = Modifier.padding(8.dp)) { Text(stringResolver["join_fleet_with_code"]) }
    }
}
