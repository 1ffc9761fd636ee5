/*
 * Runs the suspending lambda to build the body, then posts it for model details. If the lambda
 * throws, no request is sent.
 */
package app.rent.flow

import tormevan.rider.data.rent.AvailableBookingBody
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

suspend fun fetchModelDetailsRequest(
    repository: RentalRepository,
    request: suspend () -> AvailableBookingBody,
): AvailableBookingResponseSuccess {
    return repository.api.fetchModelDetails(body = request.invoke())
}
