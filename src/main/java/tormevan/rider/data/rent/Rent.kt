package tormevan.rider.data.rent

import app.rent.flow.AvailableCarsResponse
import app.rent.flow.UpcomingBookingsResponse
import tormevan.core.data.map.Coordinates

/** The rider's position and the kind of vehicles shown on the rental map. */
data class RentalVehiclesBody(val rentalFilter: String?, val coordinates: Coordinates)

/** A rental car on the map or in a booking. */
data class RentalVehicle(
    val id: Int,
    val name: String = "",
    val licensePlate: String? = null,
    val modelId: Int = 0,
    val coordinates: Coordinates = Coordinates(),
    val locationHidden: Boolean = false,
    val allowLock: Boolean = false,
    val isLocked: Boolean = false,
    val addonIds: List<Int> = emptyList(),
    val includedAddonIds: List<Int> = emptyList(),
) {
    companion object {
        /** The vehicle with its lock flag set (the rental whose ride goes on). */
        fun withFlag(vehicle: RentalVehicle, locked: Boolean) = vehicle.copy(isLocked = locked)
    }
}

/** A car model offered for rental, with its price for the asked period (when one was asked). */
data class RentVehicleModel(
    val id: Int,
    val name: String,
    val description: String = "",
    val imageUrl: String? = null,
    val seats: Int = 0,
    val tags: List<String> = emptyList(),
    val features: List<String> = emptyList(),
    val vehicleType: String? = null,
    val addonIds: List<Int> = emptyList(),
    val damageReportEnabled: Boolean = false,
    val pricePerDay: Double = 0.0,
    val price: String? = null,
    val available: Int = 0,
    /** The zone the car stands in, when known. */
    val location: RentZone? = null,
)

/** An extra a car can be booked with, priced per day. */
data class Addon(val id: Int, val name: String, val description: String = "", val pricePerDay: Double = 0.0, val price: String? = null)

data class RentalVehiclesResponse(
    val vehicles: List<RentalVehicle> = emptyList(),
    val models: List<RentVehicleModel> = emptyList(),
)

/** The models free for a period; seats bound the choice when given. */
data class AvailableCarsBody(
    val minSeats: Int?,
    val maxSeats: Int?,
    val startDate: String?,
    val endDate: String?,
    val type: Int,
)

data class AvailableCarsResponseSuccess(
    val models: List<RentVehicleModel> = emptyList(),
    val addons: List<Addon> = emptyList(),
) : AvailableCarsResponse

/** No car for the asked period: the server's message and, when it has them, other return zones. */
data class AvailableCarsResponseError(
    val errorTitle: String?,
    val errorMessage: String?,
    val returnZones: List<Int>? = null,
) : AvailableCarsResponse

/** A quote for one model over a period, with the chosen add-ons. */
data class AvailableBookingBody(
    val vehicleId: Int,
    val tariffId: Int,
    val startDate: String,
    val endDate: String,
    val passengerCount: Int,
    val addonIds: List<Int>,
    val pricingId: Int?,
    val userId: Int?,
    val packageId: Int?,
)

sealed interface AvailableBookingResponse

/** The quote: the booking it would make, its days and price. */
data class AvailableBookingResponseSuccess(
    val booking: Booking,
    val days: Int = 0,
    val totalPrice: Double = 0.0,
    val currency: String = "",
    val packageId: Long? = null,
    val specialPrice: String? = null,
    /** The chosen add-ons with their prices for the period. */
    val addons: List<Addon> = emptyList(),
) : AvailableBookingResponse {
    /** The quoted model. */
    val model: RentVehicleModel get() = booking.model ?: RentVehicleModel(booking.vehicle?.modelId ?: 0, "")
}

data class AvailableBookingResponseError(
    val title: String?,
    val message: String?,
    val zones: List<Int>? = null,
) : AvailableBookingResponse

/** A booking: the model (and car) taken for a period between two zones. */
data class Booking(
    val id: Int,
    val status: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val model: RentVehicleModel? = null,
    val vehicle: RentalVehicle? = null,
    val pickupZoneId: Int? = null,
    val returnZoneId: Int? = null,
    val addonIds: List<Int> = emptyList(),
    val totalPrice: Double = 0.0,
    val currency: String = "",
    val rentalPackage: Int? = null,
    /** The latest return the booking can be extended to, when it can be. */
    val maxExtensionDate: String? = null,
    val damageReportEnabled: Boolean = false,
    val specialPrice: String? = null,
    /** The names of the pickup and return places. */
    val pickupZoneBadge: String? = null,
    val dropOffZoneBadge: String? = null,
)

data class BookVehicleBody(
    val modelId: Int,
    val startDate: String,
    val endDate: String,
    val pickupZoneId: Int?,
    val returnZoneId: Int?,
    val addonIds: List<Int> = emptyList(),
    val paymentMethodId: String? = null,
)

data class BookVehicleResponseSuccess(val booking: Booking, val message: String? = null)

data class CancelBookingBody(val bookingId: Int)

data class CancelBookingResponseSuccess(val bookingId: Int, val message: String? = null)

/** The period asked in the calendar, with the limits of the screen that asks. */
data class CalendarBody(
    val rentalBookingId: Int,
    val startDate: String,
    val endDate: String,
    val minDays: Int,
    val maxDays: Int,
    val isValid: Boolean,
)

/** A span of opening hours, "HH:mm" to "HH:mm", and the latest return time ("HH:mm") when there is one. */
data class TimeRange(val from: String, val to: String, val lastReturn: String? = null)

/** The days of the calendar: free, taken, and the hours a car can be picked up or returned. */
data class CalendarResponse(
    val availableDates: List<String> = emptyList(),
    val reservedDates: List<String> = emptyList(),
    val workingHours: List<TimeRange>? = null,
)

data class ExtendBookingBody(val bookingId: Int, val endDate: String)

data class ExtendBookingResponse(val booking: Booking? = null, val message: String? = null)

data class ValidateDateRangeBody(val startDate: String, val endDate: String)

data class UpcomingBookingsBody(val fleetId: Int? = null)

data class UpcomingBookingsResponseSuccess(val bookings: List<Booking> = emptyList()) : UpcomingBookingsResponse

data class UpcomingBookingsResponseError(val errorMessage: String?) : UpcomingBookingsResponse

/** The zones a car can be picked up at and returned to. */
data class RentZone(
    val id: Int,
    val name: String,
    val coordinates: Coordinates = Coordinates(),
    val returnZoneIds: List<Int> = emptyList(),
)

/** The rental places (user/zones?flow=RENTAL): zones by kind as the sharing map's; a park zone lists its return places. */
typealias RentZonesResponse = tormevan.rider.data.map.Zones

/** The running rental, its car and add-ons; empty when none runs. */
data class CurrentRideResponse(
    val rental: Booking? = null,
    val vehicle: RentalVehicle? = null,
    val addons: List<Addon>? = null,
)

/**
 * How a rental period is picked: start times fall on slots of [bookingSlotMinutes]; a new period lasts
 * [bookingDurationMinutes]. [userId] is the rider's id when the server names it (sent with a quote).
 */
data class RentalSettings(val bookingSlotMinutes: Int, val bookingDurationMinutes: Int, val userId: Int? = null, val currency: String? = null)
