package app.rent.flow

import app.database.ZoneDao
import common.RepositoryHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import tormevan.rider.data.rent.AvailableBookingBody
import tormevan.rider.data.rent.AvailableBookingResponse
import tormevan.rider.data.rent.AvailableBookingResponseError
import tormevan.rider.data.rent.AvailableCarsResponseError
import tormevan.rider.data.rent.UpcomingBookingsBody
import tormevan.rider.data.rent.UpcomingBookingsResponseError
import zones.ZonesStateStore

/** What the available-cars search answers: the cars, or the server's refusal. */
interface AvailableCarsResponse

/** What the upcoming-bookings list answers: the bookings, or the server's refusal. */
interface UpcomingBookingsResponse

/** A quote asked for: [stateFlow] gives the server's answer, the quote or its refusal. */
class QuoteRequest(val stateFlow: Flow<AvailableBookingResponse>)

/** Marks when the rider's rental data has been read from the server once. */
class RentalSync {
    private val synced = MutableStateFlow(false)

    fun markSynced() {
        synced.value = true
    }

    suspend fun awaitSync() {
        synced.first { it }
    }
}

/**
 * The rider's rentals: the rental API and the steps built on it; the rental places are stored in
 * the zone table ([zoneStore]), and [settings] holds the fleet and language they are fetched for.
 */
class RentalRepository(val api: RentalApi, val helper: RepositoryHelper, val zoneStore: ZoneDao, val settings: ZonesStateStore) {
    val sync = RentalSync()
    /** The fleet whose rentals are asked for. */
    var fleetId = 1
    /** The running rental and the map's cars as last read, for when the server can't be read. */
    var lastRental: CurrentRental? = null
    var lastVehicles: tormevan.rider.data.rent.RentalVehiclesResponse? = null

    /** What to tell the rider of a failed request: the server's message, else the failure's. */
    fun errorMessage(error: Throwable): String? =
        if (error is HttpException) helper.errorMessage(error) else error.message

    /** The rider's bookings still to come; a refusal gives the server's message. */
    suspend fun upcomingBookings(): UpcomingBookingsResponse =
        try {
            api.fetchUpcomingBookings(UpcomingBookingsBody()).also { sync.markSynced() }
        } catch (e: HttpException) {
            UpcomingBookingsResponseError(helper.errorMessage(e))
        }

    /** Asks for the quote of the body that [body] builds when collected; a refusal gives the server's message. */
    fun execute(body: suspend () -> AvailableBookingBody) = QuoteRequest(flow {
        emit(
            try {
                fetchModelDetailsRequest(this@RentalRepository, body)
            } catch (e: HttpException) {
                AvailableBookingResponseError(null, helper.errorMessage(e))
            }
        )
    })

    /** The car models free for the period (type 1, the rental cars); a refusal gives the server's message. */
    suspend fun availableCars(minSeats: Int?, maxSeats: Int?, startDate: String, endDate: String): AvailableCarsResponse =
        try {
            fetchAvailableCarsRequest(this, minSeats, maxSeats, startDate, endDate, 1)
        } catch (e: HttpException) {
            AvailableCarsResponseError(null, helper.errorMessage(e))
        }
}
