/*
 * Declares the Retrofit endpoints for the taxi features, each a suspend function whose path starts
 * with user/taxi relative to the client's base URL. Every method sends an Accept: application/json
 * header. Three request styles appear: JSON bodies through @Body, form posts through
 * @FormUrlEncoded with @Field, and query parameters on GET and DELETE. Retrofit decodes each
 * response into the declared return type, and a non-2xx status makes the suspend call throw
 * instead of returning.
 */
package app.taxi.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import tormevan.rider.data.taxi.PlaceSuggestionsResponse
import tormevan.rider.data.taxi.ReverseGeocodeResponse
import tormevan.rider.data.taxi.TaxiCancelScheduledRideResponse
import tormevan.rider.data.taxi.TaxiClassesBody
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.taxi.NorriRiaInfoBody
import tormevan.rider.data.taxi.NorriRiaInfoResponse
import tormevan.rider.data.taxi.TaxiGetStatusBody
import tormevan.rider.data.taxi.TaxiGetStatusResponseSuccess
import tormevan.rider.data.taxi.TaxiRequestRideResponseSuccess
import tormevan.rider.data.taxi.TaxiRideResponseSuccess
import tormevan.rider.data.taxi.TaxiScheduledRidesResponse
import tormevan.rider.data.taxi.TaxiVehiclesBody
import tormevan.rider.data.taxi.TaxiVehiclesResponse
import tormevan.rider.data.taxi.TaxiZonesResponse
import tormevan.rider.data.vehicle.RateRideResponse

interface TaxiService {
    @POST("user/taxi/classes")
    @Headers("Accept: application/json")
    suspend fun fetchClasses(@Body body: TaxiClassesBody): TaxiClassesResponseSuccess

    @GET("user/taxi/zones")
    @Headers("Accept: application/json")
    suspend fun fetchZones(): TaxiZonesResponse

    /**
     * A form field whose value is null is left out of the form rather than sent empty.
     */
    @POST("user/taxi/ride/rate")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun rateRide(@Field("ride_id") rideId: Int?, @Field("rating") rating: Int?, @Field("comment") comment: String?): RateRideResponse

    /**
     * All five fields are nullable, and each null one is dropped from the form. For example, a
     * ride with no scheduled date or time sends only token, payment_method_id and comment.
     */
    @POST("user/taxi/request")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun requestRide(@Field("token") token: String?, @Field("scheduled_date") scheduledDate: String?, @Field("scheduled_time") scheduledTime: String?, @Field("payment_method_id") paymentMethodId: String?, @Field("comment") comment: String?): TaxiRequestRideResponseSuccess

    @POST("user/taxi/driver/info")
    @Headers("Accept: application/json")
    suspend fun fetchDriverInfo(@Body body: NorriRiaInfoBody): NorriRiaInfoResponse

    @POST("user/taxi/status")
    @Headers("Accept: application/json")
    suspend fun fetchRideStatus(@Body body: TaxiGetStatusBody): TaxiGetStatusResponseSuccess

    /**
     * ride_id is a non-null Int here, so the query parameter is always present.
     */
    @DELETE("user/taxi/scheduled/rides")
    @Headers("Accept: application/json")
    suspend fun cancelScheduledRide(@Query("ride_id") rideId: Int): TaxiCancelScheduledRideResponse

    @POST("user/taxi/vehicles")
    @Headers("Accept: application/json")
    suspend fun fetchVehicles(@Body body: TaxiVehiclesBody): TaxiVehiclesResponse

    /**
     * The response body is discarded, so success shows only as the call returning without
     * throwing.
     */
    @DELETE("user/taxi/ride")
    @Headers("Accept: application/json")
    suspend fun cancelRide(@Query("ride_id") rideId: Int): Unit

    /**
     * A null rideId leaves ride_id out of the query, while the Boolean is always sent as the text
     * true or false.
     */
    @GET("user/taxi/ride")
    @Headers("Accept: application/json")
    suspend fun fetchRide(@Query("ride_id") rideId: Int?, @Query("route_waypoints_required") routeWaypointsRequired: Boolean): TaxiRideResponseSuccess

    /**
     * Longitude comes before latitude in this parameter list and in reverseGeocode, so callers
     * must pass the coordinates in that order.
     */
    @GET("user/taxi/suggestions")
    @Headers("Accept: application/json")
    suspend fun fetchPlaceSuggestions(@Query("search") phrase: String, @Query("user_longitude") longitude: Double, @Query("user_latitude") latitude: Double): PlaceSuggestionsResponse

    @GET("user/taxi/place")
    @Headers("Accept: application/json")
    suspend fun reverseGeocode(@Query("longitude") longitude: Double, @Query("latitude") latitude: Double): ReverseGeocodeResponse

    @GET("user/taxi/scheduled/rides")
    @Headers("Accept: application/json")
    suspend fun fetchScheduledRides(): TaxiScheduledRidesResponse
}
