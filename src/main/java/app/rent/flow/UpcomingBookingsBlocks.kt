package app.rent.flow

import tormevan.rider.data.rent.UpcomingBookingsResponseError

/** Reads the rider's upcoming bookings. */
class CaptureLocationBlock(private val repository: RentalRepository) : suspend () -> UpcomingBookingsResponse? {
    override suspend fun invoke(): UpcomingBookingsResponse? = repository.upcomingBookings()
}

/** A read that failed before the server answered (no connection): its message as the list's error. */
class CaptureErrorBlock(private val repository: RentalRepository) : suspend (Throwable) -> UpcomingBookingsResponse? {
    override suspend fun invoke(error: Throwable): UpcomingBookingsResponse? =
        UpcomingBookingsResponseError(repository.errorMessage(error))
}

/**
 * A refused session (kind 2: while reading the bookings): the rental data kept for when the server
 * can't be read is the old session's, and is dropped.
 */
class BookVehicleCallback(private val repository: RentalRepository, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.lastRental = null
        repository.lastVehicles = null
    }
}
