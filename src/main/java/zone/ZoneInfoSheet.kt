package zone

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.zone.weekTime
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs

/**
 * The sheet of a zone tapped on the home map: its name (else its type), its opening periods, the free parking
 * spots of each vehicle type that has a limit ([freeParkingSpots]: type and spots left, in the limits' order),
 * and [nextChange], when the current or next period ends, if known.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZoneInfoSheet(
    args: ZoneInfoArgs,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    freeParkingSpots: List<Pair<String?, Int?>>,
    nextChange: String?,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.navigationBarsPadding().padding(start = 24.dp, end = 24.dp, bottom = 16.dp)) {
            Text(args.name ?: args.type, style = MaterialTheme.typography.titleLarge)
            for (period in args.periods) {
                Text("${weekTime(period[0])} – ${weekTime(period[1])}", Modifier.padding(vertical = 2.dp), color = Color.DarkGray)
            }
            if (nextChange != null) {
                Text("Until $nextChange", Modifier.padding(top = 8.dp))
            }
            for ((vehicleType, spots) in freeParkingSpots) {
                if (spots != null) {
                    Text("${vehicleType ?: args.type}: $spots", Modifier.padding(top = 8.dp))
                }
            }
        }
    }
}
