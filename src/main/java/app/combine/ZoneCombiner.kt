package app.combine

import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.Booking
import tormevan.rider.database.zone.ZoneEntity

/**
 * The zones the rental map shows (kind 1): the rental zones; while a rental runs, or a booking is
 * quoted with its places, only the park zones of its pickup and return.
 */
class ZoneCombiner(private val kind: Int) : suspend (List<ZoneEntity>, Any?, AvailableBookingResponseSuccess?) -> List<ZoneEntity> {
    override suspend fun invoke(zones: List<ZoneEntity>, rental: Any?, quote: AvailableBookingResponseSuccess?): List<ZoneEntity> {
        val rentalZones = zones.filter { it.controlFlow == "RENTAL" }
        val booking = rental as? Booking ?: quote?.booking
        val places = listOfNotNull(booking?.pickupZoneId, booking?.returnZoneId)
        if (places.isEmpty()) return rentalZones
        return rentalZones.filter { it.type != "ParkZone" || it.id in places }
    }
}
