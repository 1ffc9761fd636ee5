package app.ride

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The taxi tab's banner of the next scheduled ride ([subtitle]); a tap opens the scheduled rides. */
@Composable
fun ScheduledRidesBanner(subtitle: String?, onSchedule: () -> Unit) {
    Text(
        subtitle.orEmpty(),
        color = Color(0xFF212121),
        modifier = Modifier.padding(horizontal = 8.dp).background(Color.White, RoundedCornerShape(20.dp)).clickable(onClick = onSchedule)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    )
}
