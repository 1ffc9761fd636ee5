package vehicle

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tormevan.app.data.vehicle.ParkingPlacesResponse
import tormevan.app.data.vehicle.VehiclePricingResponse
import tormevan.rider.data.vehicle.ReservedVehicleResponse
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.VehiclesResponse

/**
 * The backend's vehicle endpoints (Retrofit), relative to the app base URL: the fleet's sharing
 * vehicles, stations and parking places, and reserving a vehicle.
 */
interface VehicleApi {
    /** A null fleet id gives the vehicles of every fleet. */
    @GET("user/vehicles")
    suspend fun vehicles(@Query("fleet_id") fleetId: Int?): VehiclesResponse

    /** At most limit places, nearest to the position last sent to the location endpoint first. */
    @GET("user/parking")
    suspend fun parkingPlaces(@Query("limit") limit: Int): ParkingPlacesResponse

    @FormUrlEncoded
    @POST("user/vehicles/reservation")
    suspend fun reserve(@Field("vehicle_id") vehicleId: Int): ReservedVehicleResponse

    @GET("user/vehicles/reservation")
    suspend fun reservation(): ReservedVehicleResponse

    @DELETE("user/vehicles/reservation")
    suspend fun cancelReservation(): ReservedVehicleResponse

    /** What riding the vehicle costs; with a zone id, for that zone. */
    @GET("user/vehicles/{id}/pricing")
    suspend fun pricing(@Path("id") vehicleId: Int, @Query("zone_id") zoneId: Int?): VehiclePricingResponse

    /** One vehicle of a joined fleet; the rider's position, when given, counts as reported. */
    @GET("user/vehicles/{id}")
    suspend fun vehicle(@Path("id") vehicleId: Int, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?): SharingVehicle
}
