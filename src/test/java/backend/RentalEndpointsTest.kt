/*
 * Calls the rental endpoints through RentalApi on a Backends instance and checks the HTTP status
 * with which the RentalEndpoints area refuses each request, read through refusal. Times are built
 * from a day two days ahead, so periods lie in the future unless a test makes them past on
 * purpose. One test replaces the area's clock so that an existing booking has already started.
 * Backends is closed after each test.
 */
package backend

import app.rent.flow.RentalApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tormevan.rider.data.rent.AvailableCarsBody
import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.CalendarBody
import tormevan.rider.data.rent.CancelBookingBody
import tormevan.rider.data.rent.ExtendBookingBody
import tormevan.rider.data.rent.ValidateDateRangeBody
import java.time.LocalDate
import java.time.LocalDateTime

/** The rental rules the backend replacement enforces: periods, overlaps, extensions, cancellations. */
class RentalEndpointsTest {
    private val backends = Backends()
    private val api = backends.api(RentalApi::class.java)
    /**
     * The single RentalEndpoints area inside the backend, kept so a test can replace its clock.
     */
    private val rental = backends.backend.areas.filterIsInstance<RentalEndpoints>().single()
    /**
     * Two days ahead, so that 10:00 on it is in the future whenever the test runs.
     */
    private val day = LocalDate.now().plusDays(2)

    @After
    fun stop() = backends.close()

    /**
     * ISO local date-time text relative to day; for example, at(1, 10) is the day after day, at
     * 10:00.
     */
    private fun at(days: Long, hour: Int) = day.plusDays(days).atTime(hour, 0).toString()

    /**
     * Books vehicle 2 over the given period and returns only the booking from the answer.
     */
    private suspend fun bookVan(from: String, to: String) = api.bookVehicle(BookVehicleBody(2, from, to, 10, 10)).booking

    @Test
    fun periodsInThePastOutOfOrderOutsideHoursOrTooLongAreRefused() = runBlocking {
        val past = LocalDateTime.now().minusDays(1).withHour(10).toString()
        // Refused with 400, in order: a start in the past, an end before the start, a 06:00 start
        // outside hours, and a 31-day period. The final call shows that 30 days is still accepted.
        assertEquals(400, refusal { api.validateDateRange(ValidateDateRangeBody(past, at(0, 10))) })
        assertEquals(400, refusal { api.validateDateRange(ValidateDateRangeBody(at(1, 10), at(0, 10))) })
        assertEquals(400, refusal { api.validateDateRange(ValidateDateRangeBody(at(0, 6), at(1, 10))) })
        assertEquals(400, refusal { api.validateDateRange(ValidateDateRangeBody(at(0, 10), at(31, 10))) })
        api.validateDateRange(ValidateDateRangeBody(at(0, 10), at(30, 10)))
    }

    @Test
    fun aTakenCarIsRefusedForOverlappingPeriodsButFreeRightAfter() = runBlocking {
        bookVan(at(0, 10), at(2, 10))
        // A period starting inside the existing booking conflicts with 409, as does a car search
        // over a taken hour. A booking may start at the exact return time, and its id 2 shows it
        // is the second booking made.
        assertEquals(409, refusal { bookVan(at(1, 10), at(3, 10)) })
        assertEquals(409, refusal { api.fetchAvailableCars(AvailableCarsBody(7, 7, at(1, 12), at(1, 14), 1)) })
        assertEquals(2, bookVan(at(2, 10), at(3, 10)).id)
        // Vehicle 1 with these values is refused with 400 rather than 409.
        assertEquals(400, refusal { api.bookVehicle(BookVehicleBody(1, at(0, 10), at(1, 10), 10, 12)) })
    }

    @Test
    fun anExtensionNeedsTheCarFreeUntilTheNewReturn() = runBlocking {
        val first = bookVan(at(0, 10), at(1, 10))
        bookVan(at(3, 10), at(4, 10))
        // Extending past the second booking's start conflicts (409). A new end before the current
        // one (day 0 12:00 versus day 1 10:00) is a bad request (400). Extending to exactly day 3
        // 10:00 succeeds, and the end date comes back to the minute, the first 16 characters.
        assertEquals(409, refusal { api.extendBooking(ExtendBookingBody(first.id, at(3, 12))) })
        assertEquals(400, refusal { api.extendBooking(ExtendBookingBody(first.id, at(0, 12))) })
        assertEquals(at(3, 10).substring(0, 16), api.extendBooking(ExtendBookingBody(first.id, at(3, 10))).booking!!.endDate)
        // The calendar of an extension shows the days the car is taken by the other booking.
        val calendar = api.fetchCalendar(CalendarBody(first.id, at(0, 10), at(1, 10), 1, 30, true))
        // The other booking runs from day+3 to day+4, so day+4 is reserved while day+2 is free.
        assertTrue(calendar.reservedDates.contains(day.plusDays(4).toString()))
        assertTrue(calendar.availableDates.contains(day.plusDays(2).toString()))
    }

    @Test
    fun aStartedBookingCanNotBeCancelledAndRunsAsTheCurrentRental() = runBlocking {
        val booking = bookVan(at(0, 10), at(1, 10))
        // Moves the area's clock to noon of day, inside the booking, so the booking counts as
        // started.
        rental.now = java.util.function.Supplier { day.atTime(12, 0) }
        assertEquals(409, refusal { api.cancelBooking(CancelBookingBody(booking.id)) })
        assertEquals(booking.id, api.fetchCurrentRide(1, null).rental!!.id)
        // An unknown booking id is 404.
        assertEquals(404, refusal { api.cancelBooking(CancelBookingBody(99)) })
    }
}
