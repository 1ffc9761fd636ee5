/*
 * Renders the taxi order sheet for a backend offer and orders a chosen class through it. The test
 * fetches a scheduled offer, hosts TaxiRideContent in a bare ComponentActivity and checks that
 * every class and both addresses are shown. It clicks a class and then the schedule button, which
 * hands the chosen class to the order callback. It finally sends that class's token to the
 * backend, once with an over-long comment and once with a valid one.
 */
package taxi

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import app.collect.RideDetails
import app.collect.ScheduleChoice
import app.collect.TaxiRideContent
import backend.ContainerBackend
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import strings.StringResolver
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.app.features.ComposeTree
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiClass
import tormevan.rider.data.taxi.TaxiClassesBody

/** The taxi order sheet (app.collect.TaxiRideContent) showing the backend's offer for a scheduled route, and ordering a chosen class. */
@RunWith(RobolectricTestRunner::class)
class TaxiOrderSheetTest {
    @get:Rule val rule = ContainerBackend()

    @Test
    fun theSheetShowsTheClassesAndOrdersTheChosenOne() = runBlocking {
        // The fourth field is the address the sheet shows for each stop.
        val places = listOf(Place("Alexanderplatz", 52.5219, 13.4132, "Alexanderplatz 1, Berlin"), Place("Berlin Hauptbahnhof", 52.5251, 13.3694, "Europaplatz 1, Berlin"))
        // Tomorrow, so the offer is for a scheduled ride and the sheet shows a pick-up sentence.
        val date = LocalDate.now().plusDays(1).toString()
        val service = rule.component.apiService.service
        val offer = service.fetchClasses(TaxiClassesBody(places, date, "08:15", null))
        var ordered: TaxiClass? = null
        // The selected class id lives in Compose state, so clicking a class recomposes the sheet
        // with it.
        val selected = mutableIntStateOf(offer.classes[0].id)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        activity.setContent {
            // The shown class is looked up by the selected id on every recomposition; the order
            // callback records the class.
            TaxiRideContent(offer.classes.first { it.id == selected.intValue }, RideDetails(ScheduleChoice("Tomorrow", date), ScheduleChoice("08:15", "08:15")),
                offer, TaxiRequestRideArgs(places), selected, "Payment", "Wallet", "Choose", {}, {}, "", StringResolver { null }, true,
                { ordered = it }, false)
        }
        val decor = activity.window.decorView
        ComposeTree.settle()
        val shown = ComposeTree.texts(decor)
        // Each class is expected as its name and price in one text, as in "Comfort" followed by
        // its price.
        assertTrue(shown.toString(), shown.containsAll(offer.classes.map { "${it.name} ${it.price}" } + listOf(
            "Alexanderplatz 1, Berlin", "Europaplatz 1, Berlin", "Your taxi will be there on $date at 08:15", "Tomorrow, 08:15")))
        // Selects the Comfort class.
        ComposeTree.clickText(decor, "Comfort")
        // The schedule button orders the currently selected class.
        ComposeTree.clickText(decor, "Tomorrow, 08:15")
        assertEquals("Comfort", ordered!!.name)
        // A comment to the driver longer than the offer's limit is refused.
        val tooLong = runCatching { service.requestRide(ordered!!.token, date, "08:15", "card-1", "x".repeat(offer.commentLimit!! + 1)) }
        // The backend refuses the request as HTTP 422 through Retrofit's HttpException.
        assertEquals(422, (tooLong.exceptionOrNull() as retrofit2.HttpException).code())
        val booked = service.requestRide(ordered!!.token, date, "08:15", "card-1", "By the main entrance")
        // A ride booked with a date and time is marked as scheduled.
        assertTrue(booked.scheduled)
        screen.pause().stop().destroy()
        // Makes runBlocking return Unit, since the last call returns a controller and JUnit needs
        // a test method returning void.
        Unit
    }
}
