package fleets

import fleet.FleetJoinRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.rider.data.user.Fleet
import tormevan.rider.data.user.FleetsResponse

/**
 * The rider's fleets: reads them from the backend, joins a private one by code, selects one, and
 * keeps the list last known for the screens.
 */
class FleetUseCase(private val repository: FleetJoinRepository) {
    private val known = MutableStateFlow<List<Fleet>>(emptyList())
    val fleets: StateFlow<List<Fleet>> = known.asStateFlow()

    suspend fun loadFleets(): FleetsResponse = repository.api.fleets().also { saveFleets(it.fleets) }

    /** A JoinPrivateFleetResponseSuccess, or a JoinPrivateFleetResponseError with the backend's message. */
    suspend fun joinPrivateFleet(code: String): Any = repository.joinPrivateFleet(code)

    fun saveFleets(fleets: List<Fleet>) {
        known.value = fleets
    }

    suspend fun selectFleet(id: Int): Fleet = repository.api.selectFleet(id)
}
