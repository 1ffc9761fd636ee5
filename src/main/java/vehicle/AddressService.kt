package vehicle

import codec.ArgumentDecoder
import common.RepositoryHelper
import fleet.FleetJoinRepository
import android.app.PendingIntent
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import ride.RideApi
import tormevan.rider.data.vehicle.Ride
import tormevan.rider.data.vehicle.ReservedVehicleResponse
import tormevan.rider.data.vehicle.RideResponse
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
    @JvmField val rideApi: RideApi,
) {
    /** A system dialog the sharing map is to open when it shows (location settings, say), or null. */
    val pendingIntent = MutableStateFlow<PendingIntent?>(null)

    /** An action the sharing map is to take when it shows, or null. */
    val pendingAction = MutableStateFlow<Any?>(null)

    /** The last rides answer; null before the first. */
    val rideState = MutableStateFlow<RideResponse?>(null)

    @Volatile
    private var rideStart: RideResponse? = null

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

    /** The vehicle as the backend has it now, seen from latitude and longitude when known. */
    suspend fun fetchVehicle(vehicleId: Int, latitude: Double?, longitude: Double?): SharingVehicle =
        api.vehicle(vehicleId, latitude, longitude)

    /** Holds the vehicle for the rider (for the backend's reservation time). */
    suspend fun reserve(vehicleId: Int): ReservedVehicleResponse = api.reserve(vehicleId)

    /** Ends the rider's reservation; the vehicle is free again. */
    suspend fun cancelReservation(): ReservedVehicleResponse = api.cancelReservation()

    /** The vehicles of the last load that succeeded; empty before the first. */
    fun cachedVehicles(): List<SharingVehicle> = vehicles

    /** False once a load could not reach the backend, until one reaches it again. */
    fun isOnline(): Boolean = online

    /** One answer: the vehicle's pricing (in zoneId when given), or why it could not be had (none without a vehicle). */
    fun getVehiclePricing(vehicleId: Int?, zoneId: Int?): Flow<Result<VehiclePricingResponse>> = flow {
        emit(
            try {
                Result.success(api.pricing(checkNotNull(vehicleId) { "no vehicle to price" }, zoneId))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        )
    }

    /** Loads the rider's running rides, keeps the answer in rideState and hands them to onLoaded. */
    suspend fun fetchRides(onLoaded: (List<Ride>) -> Unit): List<Ride> {
        val response = rideApi.currentRide()
        rideState.value = response
        val rides = listOfNotNull(response.ride?.takeIf { it.endedAt == null })
        onLoaded(rides)
        return rides
    }

    /** The running rides of the last answer; empty before the first. */
    fun cachedRides(): List<Ride> = listOfNotNull(rideState.value?.ride?.takeIf { it.endedAt == null })

    /** Starts a ride on each vehicle in turn; the answer is the last start's. */
    suspend fun startRide(vehicleIds: List<String>): RideResponse {
        var response: RideResponse? = null
        for (id in vehicleIds) {
            response = rideApi.startRide(id.toInt(), null, null)
            rideState.value = response
        }
        return checkNotNull(response) { "no vehicle to start" }.also { rideStart = it }
    }

    /** The answer of the last ride start; null before the first. */
    fun cachedRideStart(): RideResponse? = rideStart
}
