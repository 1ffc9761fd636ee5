package tormevan.app.ui.screens.rentalcarlist

import com.squareup.moshi.JsonClass
import tormevan.rider.data.rent.AvailableCarsResponseSuccess

/** What the car list opens with: the cars found for the period and the search that found them. */
@JsonClass(generateAdapter = true)
data class CarListArgs(
    val response: AvailableCarsResponseSuccess,
    val minSeats: Int?,
    val maxSeats: Int?,
    val startDate: String,
    val endDate: String,
    val seenModelIds: List<Int>,
)
