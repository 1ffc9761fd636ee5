package vehicle

import codec.ArgumentDecoder
import common.RepositoryHelper
import fleet.FleetJoinRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tormevan.app.data.vehicle.VehiclePricingResponse
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * Vehicles and their places.
 */
class AddressService(
    @JvmField val api: VehicleApi,
    @JvmField val fleetRepository: FleetJoinRepository,
    @JvmField val helper: RepositoryHelper,
    @JvmField val decoder: ArgumentDecoder,
) {
    @Volatile
    private var vehicles: List<SharingVehicle> = emptyList()

    @Volatile
    private var online = true

    /** Loads the sharing vehicles of every fleet, keeps them for cachedVehicles and hands them to onLoaded. */
    suspend fun fetchVehicles(onLoaded: (List<SharingVehicle>) -> Unit): List<SharingVehicle> {
        val loaded = try {
            api.vehicles(null).vehicles
        } catch (e: IOException) {
            online = false
            throw e
        }
        online = true
        vehicles = loaded
        onLoaded(loaded)
        return loaded
    }

    /** The vehicles of the last load that succeeded; empty before the first. */
    fun cachedVehicles(): List<SharingVehicle> = vehicles

    /** False once a load could not reach the backend, until one reaches it again. */
    fun isOnline(): Boolean = online

    /** One answer: the vehicle's pricing (in zoneId when given), or why it could not be had. */
    fun getVehiclePricing(vehicleId: Int, zoneId: Int?): Flow<Result<VehiclePricingResponse>> = flow {
        emit(
            try {
                Result.success(api.pricing(vehicleId, zoneId))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        )
    }
}
