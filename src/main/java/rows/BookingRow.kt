package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tormevan.rider.data.rent.Booking

/** One upcoming booking's row (app.flow.ActionHandler kind 5): its dates; a tap hands the booking to [onClick]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun BookingRow(bookings: List<Booking>, onClick: Function1<*, *>, source: Any?, kind: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val booking = bookings[index]
    Text("${booking.startDate} – ${booking.endDate}", Modifier.clickable { (onClick as (Any?) -> Any?)(booking) })
}
