package rental

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import app.home.RouteBuilder
import app.map.rental.RentViewModel
import app.map.rental.RentalDates
import app.ui.rental.RentalScreen
import backend.ContainerBackend
import java.time.LocalDate
import java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import routing.HomeNavigator
import tormevan.app.features.ComposeTree
import tormevan.app.features.RiderApplication
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess

/** The home's rental tab (RentalScreen, without a map) on the homeRoute entry's RentViewModel, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RentalTabScreenTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val activity get() = rule.activity
    private val nav get() = rule.nav
    private var tabClosed = false

    @Before
    fun start() {
        val tab: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
            RentalScreen({}, 0, null, {}, navigator = HomeNavigator(nav) { tabClosed = true }, navController = nav,
                backStackEntry = entry, onShowDetails = {})
        }
        rule.host { RouteBuilder.composable(this, "homeRoute", null, null, null, null, null, tab, 254) }
    }

    private fun texts() = ComposeTree.texts(activity.window.decorView)

    /** Clicks the node that shows [text] through its click action, which a moving sheet can't miss. */
    private fun tap(text: String) {
        ComposeTree.nodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeTree.settle()
    }

    @Test
    fun aCarTappedInTheTabIsQuotedOnItsCardAndBookedBetweenTheChosenPlaces() {
        ComposeTree.settle { texts().contains("Search cars") && texts().any { it.startsWith("Family Van") } }
        val home = nav.getBackStackEntry("homeRoute")
        val vm = ViewModelProvider(home, HiltViewModelFactory(activity, home))[RentViewModel::class.java]
        ComposeTree.settle { vm.rentalDates.value.startDate.isNotEmpty() }
        // A period within the rental hours (08:00 to 20:00), whatever the hour of the run.
        val day = LocalDate.now().plusDays(1)
        vm.rentalDates.value = RentalDates(day.atTime(10, 0).format(ISO_LOCAL_DATE_TIME), day.plusDays(1).atTime(10, 0).format(ISO_LOCAL_DATE_TIME))
        tap("Family Van")
        ComposeTree.settle { texts().contains("Book") }
        // The van's card: the add-ons its model offers, and the button that books it.
        assertTrue(texts().toString(), texts().containsAll(listOf("Family Van", "Child seat", "Full insurance", "Book")))
        vm.startZoneId.value = 10
        vm.returnZoneId.value = 11
        tap("Book")
        ComposeTree.settle { vm.bookingResult.value != null }
        val booked = runBlocking { (activity.application as RiderApplication).component.rentalRepository.upcomingBookings() as UpcomingBookingsResponseSuccess }
        assertEquals(listOf("Family Van" to 10), booked.bookings.map { it.model?.name to it.pickupZoneId })
    }
}
