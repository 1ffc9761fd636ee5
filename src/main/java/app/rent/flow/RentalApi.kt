/*
 * Declares the rental and zone endpoints as Retrofit suspend calls. Every method sends an Accept:
 * application/json header. POST calls send their argument as the request body through the
 * configured converter, and GET calls send query parameters. The paths have no leading slash, so
 * Retrofit resolves them relative to the base URL's path. A non-2xx reply makes the call throw
 * HttpException instead of returning, so callers such as fetchAvailableCarsRequest see failures as
 * exceptions.
 */
package app.rent.flow

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import tormevan.rider.data.rent.AvailableBookingBody
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.AvailableCarsBody
import tormevan.rider.data.rent.AvailableCarsResponseSuccess
import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.BookVehicleResponseSuccess
import tormevan.rider.data.rent.CalendarBody
import tormevan.rider.data.rent.CalendarResponse
import tormevan.rider.data.rent.CancelBookingBody
import tormevan.rider.data.rent.CancelBookingResponseSuccess
import tormevan.rider.data.rent.CurrentRideResponse
import tormevan.rider.data.rent.ExtendBookingBody
import tormevan.rider.data.rent.ExtendBookingResponse
import tormevan.rider.data.rent.RentZonesResponse
import tormevan.rider.data.rent.RentalSettings
import tormevan.rider.data.rent.RentalVehiclesBody
import tormevan.rider.data.rent.RentalVehiclesResponse
import tormevan.rider.data.rent.UpcomingBookingsBody
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import tormevan.rider.data.rent.ValidateDateRangeBody

interface RentalApi {
    @Headers("Accept: application/json")
    @POST("user/rental/vehicle-map-pins")
    suspend fun fetchVehicleMapPins(
        @Body body: RentalVehiclesBody,
    ): RentalVehiclesResponse

    @Headers("Accept: application/json")
    @POST("user/rental/model/details")
    suspend fun fetchModelDetails(
        @Body body: AvailableBookingBody,
    ): AvailableBookingResponseSuccess

    @Headers("Accept: application/json")
    @POST("user/rental/book/vehicle")
    suspend fun bookVehicle(
        @Body body: BookVehicleBody,
    ): BookVehicleResponseSuccess

    @Headers("Accept: application/json")
    @POST("user/rental/available/models")
    suspend fun fetchAvailableCars(
        @Body body: AvailableCarsBody,
    ): AvailableCarsResponseSuccess

    @Headers("Accept: application/json")
    @POST("user/rental/cancel")
    suspend fun cancelBooking(
        @Body body: CancelBookingBody,
    ): CancelBookingResponseSuccess

    @Headers("Accept: application/json")
    @POST("user/rental/calendar")
    suspend fun fetchCalendar(
        @Body body: CalendarBody,
    ): CalendarResponse

    /**
     * flow is a free string. The zone fetch step passes RENTAL, which matches the controlFlow
     * written onto each saved ZoneEntity.
     */
    @GET("user/zones")
    @Headers("Accept: application/json")
    suspend fun fetchZones(
        @Query("fleet_id") fleetId: Int,
        @Query("flow") flow: String,
    ): RentZonesResponse

    /**
     * Retrofit leaves a null booking_id out of the query string, while fleet_id is always sent.
     */
    @GET("user/rental/current/ride")
    @Headers("Accept: application/json")
    suspend fun fetchCurrentRide(
        @Query("fleet_id") fleetId: Int,
        @Query("booking_id") bookingId: Int?,
    ): CurrentRideResponse

    @Headers("Accept: application/json")
    @POST("user/rental/extend")
    suspend fun extendBooking(
        @Body body: ExtendBookingBody,
    ): ExtendBookingResponse

    /**
     * No return type is declared, so the result is Unit. Success is signaled only by returning
     * without an exception, and the response body is not read.
     */
    @Headers("Accept: application/json")
    @POST("user/rental/validate/date/range")
    suspend fun validateDateRange(
        @Body body: ValidateDateRangeBody,
    )

    @Headers("Accept: application/json")
    @POST("user/rental/upcoming/bookings")
    suspend fun fetchUpcomingBookings(
        @Body body: UpcomingBookingsBody,
    ): UpcomingBookingsResponseSuccess

    /**
     * This is the only call with neither a body nor query parameters.
     */
    @Headers("Accept: application/json")
    @GET("user/rental/settings")
    suspend fun fetchRentalSettings(): RentalSettings
}
