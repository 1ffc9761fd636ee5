package repository

import app.taxi.network.ApiService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tormevan.app.data.taxi.TaxiScheduledRidesResponse

/** The rider's scheduled taxi rides, read through the taxi service's client in [scope]. */
class TaxiRidesRepository(
    val api: ApiService,
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
)

/** Reads the scheduled rides. */
class TaxiScheduledRidesRequest(
    private val repository: TaxiRidesRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> TaxiScheduledRidesResponse {
    override suspend fun invoke(): TaxiScheduledRidesResponse = repository.api.service.fetchScheduledRides()
}

/** A list of scheduled rides has something to show while it holds a ride. */
class TaxiScheduledRidesVerifier(
    @Suppress("unused") private val repository: TaxiRidesRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (TaxiScheduledRidesResponse) -> Boolean {
    override suspend fun invoke(response: TaxiScheduledRidesResponse): Boolean = response.rides.isNotEmpty()
}
