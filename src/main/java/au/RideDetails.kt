package au

import history.HistoryRepository
import kotlin.coroutines.Continuation
import retrofit2.HttpException
import tormevan.rider.data.ridehistory.RideHistory

/** Fetches one ride of the rider's history of [type] (SHARING, RENTAL or TAXI). */
class RideDetailsFetcher(
    private val repository: HistoryRepository,
    private val rideId: Int,
    private val type: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> RideHistory {
    override suspend fun invoke(): RideHistory = repository.api.rideDetails(rideId, type)
}

/** Tells why a ride's details could not be had: the backend's message, else the failure's. */
class RideDetailsCallback(
    private val repository: HistoryRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (Throwable) -> String {
    override fun invoke(error: Throwable): String =
        if (error is HttpException) repository.helper.errorMessage(error) else error.message ?: error.toString()
}
