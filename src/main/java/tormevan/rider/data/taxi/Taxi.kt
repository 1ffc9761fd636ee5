package tormevan.rider.data.taxi

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import tormevan.core.data.map.Coordinates

/** A point that a taxi ride passes: pick-up first, destination last, stops between. */
data class Place(
    @JvmField val name: String = "",
    @JvmField val latitude: Double = 0.0,
    @JvmField val longitude: Double = 0.0,
    @JvmField val address: String = "",
) {
    fun latLng() = LatLng(latitude, longitude)
}

/** A place that a search phrase matched. */
data class PlaceSuggestion(
    @JvmField val name: String,
    @JvmField val address: String = "",
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val distanceKm: Double? = null,
) {
    fun toPlace() = Place(name, latitude, longitude, address)
}

data class PlaceSuggestionsResponse(@JvmField val suggestions: List<PlaceSuggestion> = emptyList())

data class ReverseGeocodeResponse(@JvmField val place: Place? = null)

/** Where a taxi stands, and which way it heads (degrees). */
data class VehiclePosition(@JvmField val latitude: Double, @JvmField val longitude: Double) {
    fun asLatLng() = LatLng(latitude, longitude)

    fun asLocation() = Location("taxi").also {
        it.latitude = latitude
        it.longitude = longitude
    }

    fun getLocation() = asLocation()
}

data class TaxiVehicle(
    @JvmField val id: Int,
    @JvmField val position: VehiclePosition,
    @JvmField val bearing: Double = 0.0,
    @JvmField val taxiClassId: Int? = null,
    @JvmField val plate: String? = null,
    @JvmField val model: String? = null,
    @JvmField val color: String? = null,
)

/** The body of the nearby-taxis request: longitude first. */
data class TaxiVehiclesBody(@JvmField val longitude: Double, @JvmField val latitude: Double)

/**
 * The taxis near a point; refreshSeconds says when to ask again, radiusKm how far the answer
 * reaches, etaMinutes how soon the nearest one can be there.
 */
data class TaxiVehiclesResponse(
    @JvmField val vehicles: List<TaxiVehicle> = emptyList(),
    @JvmField val refreshSeconds: Int? = null,
    @JvmField val radiusKm: Int? = null,
    @JvmField val etaMinutes: Int? = null,
)

/** The body of the offer request: the route's places, the schedule (both or neither) and whether a promo applies. */
data class TaxiClassesBody(
    @JvmField val places: List<*>,
    @JvmField val scheduledDate: String?,
    @JvmField val scheduledTime: String?,
    @JvmField val usePromo: Boolean?,
)

/** A taxi class on offer for a route, with its price as shown and as a number. */
data class TaxiClass(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val price: String,
    @JvmField val priceValue: Double = 0.0,
    @JvmField val currency: String = "",
    @JvmField val seats: Int = 4,
    @JvmField val etaMinutes: Int? = null,
    @JvmField val isAvailable: Boolean = true,
    @JvmField val imageUrl: String? = null,
    @JvmField val token: String? = null,
    /** A note to stand out above the order sheet (a surcharge, say), else a plain note. */
    @JvmField val accentNote: String? = null,
    @JvmField val note: String? = null,
)

/** What the offer says of a scheduled ride. */
data class ScheduledData(@JvmField val description: String? = null)

/** The offer for a route: the classes and their prices, and the token that a request names. */
data class TaxiClassesResponseSuccess(
    @JvmField val token: String,
    @JvmField val classes: List<TaxiClass> = emptyList(),
    @JvmField val distanceKm: Double = 0.0,
    @JvmField val durationMinutes: Int = 0,
    @JvmField val requiresSchedule: Boolean = false,
    @JvmField val scheduledData: ScheduledData? = null,
    /** How long a comment to the driver may be (none taken without one). */
    @JvmField val commentLimit: Int? = null,
    /** The class chosen at first (none: the first one). */
    @JvmField val defaultClassId: Int? = null,
    /** The route to draw, as [latitude, longitude] points. */
    @JvmField val route: List<List<Double>> = emptyList(),
)

data class TaxiRequestRideResponseSuccess(@JvmField val rideId: Int, @JvmField val scheduled: Boolean = false, @JvmField val message: String? = null)

/** An area where taxis may be ordered. */
data class TaxiOperationalZone(@JvmField val id: Int, @JvmField val name: String, @JvmField val polygon: List<Coordinates> = emptyList())

data class TaxiZonesResponse(@JvmField val zones: List<TaxiOperationalZone> = emptyList())

/** Where the rider stands, for the status request. */
data class TaxiGetStatusBody(@JvmField val latitude: Double?, @JvmField val longitude: Double?)

/**
 * Whether taxis can be ordered here and now: shouldOpen asks to open the running ride,
 * isAvailable says whether an order can start.
 */
data class TaxiGetStatusResponseSuccess(
    @JvmField val shouldOpen: Boolean = false,
    @JvmField val isAvailable: Boolean = true,
    @JvmField val hasActiveRide: Boolean = false,
    @JvmField val canOrder: Boolean = true,
    @JvmField val title: String? = null,
    @JvmField val message: String? = null,
)

data class TaxiGetStatusResponseError(@JvmField val title: String? = null, @JvmField val message: String? = null)

/** A taxi ride's states, from the request to its end. */
enum class TaxiRideStatus {
    RideScheduled,
    RideRequested,
    NoDriverFound,
    RideAccepted,
    RideCancelled,
    DriverArrived,
    RideStarted,
    RideEnded,
}

/** A stop of a ride, in the ride's order. */
data class RidePlace(@JvmField val place: Place, @JvmField val coordinates: Coordinates = Coordinates(place.latitude, place.longitude))

/** The driver and car of a ride once one is assigned. */
data class TaxiRideDetails(
    @JvmField val driverName: String? = null,
    @JvmField val driverPhone: String? = null,
    @JvmField val carModel: String? = null,
    @JvmField val carPlate: String? = null,
    @JvmField val etaMinutes: Int? = null,
    /** The fleet the driver drives for, whose operator the driver's info shows. */
    @JvmField val fleetId: Int? = null,
)

data class TaxiRide(
    @JvmField val id: Int,
    @JvmField val status: TaxiRideStatus? = null,
    @JvmField val taxiClassId: Int? = null,
    @JvmField val places: List<RidePlace> = emptyList(),
    @JvmField val details: TaxiRideDetails? = null,
    @JvmField val vehicle: TaxiVehicle? = null,
    @JvmField val currentStop: Int? = null,
    @JvmField val seats: Int = 4,
    @JvmField val price: String? = null,
    @JvmField val comment: String? = null,
    @JvmField val driverName: String? = null,
    @JvmField val driverAvatar: String? = null,
    @JvmField val rateTitle: String? = null,
    @JvmField val rateSubtitle: String? = null,
    @JvmField val route: List<Coordinates>? = null,
    @JvmField val scheduledAt: String? = null,
)

/**
 * The rider's taxi ride now (or the one asked for): ride is null without one; refreshInSeconds
 * says when to ask again; receivedAt is stamped on arrival (elapsed realtime).
 */
data class TaxiRideResponseSuccess(
    @JvmField val ride: TaxiRide? = null,
    @JvmField val refreshInSeconds: Int? = null,
    @JvmField val searchInfo: String? = null,
    @JvmField val showPendingBanner: Boolean = false,
    @JvmField val bannerText: String? = null,
    @JvmField val rideMessage: String? = null,
    @JvmField val receivedAt: Long = android.os.SystemClock.elapsedRealtime(),
)

data class TaxiRideResponseError(@JvmField val title: String? = null, @JvmField val message: String? = null)

/** A ride booked for later. */
data class ScheduledRide(
    @JvmField val id: Int,
    @JvmField val date: String,
    @JvmField val time: String,
    @JvmField val places: List<Place> = emptyList(),
    @JvmField val taxiClassName: String? = null,
    @JvmField val price: String? = null,
)

data class TaxiScheduledRidesResponse(@JvmField val rides: List<ScheduledRide> = emptyList())

data class TaxiCancelScheduledRideResponse(@JvmField val rideId: Int, @JvmField val message: String? = null)

/** A day picked for a scheduled ride, yyyy-MM-dd. */
data class ScheduledDate(@JvmField val value: String)

/** A time of day picked for a scheduled ride, HH:mm. */
data class ScheduledTime(@JvmField val value: String)

data class NorriRiaInfoBody(@JvmField val fleetId: Int)

/** One line of the taxi operator's info: a label and its value. */
data class InfoItem(@JvmField val title: String, @JvmField val value: String)

data class NorriRiaInfoResponse(@JvmField val title: String, @JvmField val items: List<InfoItem> = emptyList())
