/*
 * Packs the seat range, date range and type into an AvailableCarsBody, posts it through the
 * repository's api and returns the parsed success reply.
 */
package app.rent.flow

import tormevan.rider.data.rent.AvailableCarsBody
import tormevan.rider.data.rent.AvailableCarsResponseSuccess

suspend fun fetchAvailableCarsRequest(
    repository: RentalRepository,
    minSeats: Int?,
    maxSeats: Int?,
    startDate: String?,
    endDate: String?,
    type: Int,
): AvailableCarsResponseSuccess {
    // Null bounds or dates go into the body as null. A request failure propagates to the caller.
    return repository.api.fetchAvailableCars(
        body = AvailableCarsBody(
            minSeats = minSeats,
            maxSeats = maxSeats,
            startDate = startDate,
            endDate = endDate,
            type = type,
        ),
    )
}
