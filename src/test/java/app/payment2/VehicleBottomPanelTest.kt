package app.payment2

import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.Ref
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di2.DependencyFactory
import app.localization.Translations
import app.map.HomeViewModel
import app.sharing.map.MapViewModel
import backend.ContainerBackend
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.Destination
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.app.features.ComposeTree
import tormevan.app.features.SecondActivity
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.vehicle.Ride
import tormevan.rider.data.vehicle.SharingVehicle
import vehicle.AddressService

/** The sharing map's bottom panel over the backend's vehicles and rides, with the ViewModels the container builds. */
@RunWith(RobolectricTestRunner::class)
class VehicleBottomPanelTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val service by lazy { DependencyFactory(rule.component, 2, 0).get() as AddressService }
    private val vehicle = mutableStateOf<SharingVehicle?>(null)
    private val rides = mutableStateOf<List<Ride>>(emptyList())
    private val group = mutableStateOf<List<String>>(emptyList())
    private val reserved = mutableStateOf<Set<Int>>(emptySet())
    private val settings = mutableStateOf<RiderSettings?>(null)
    private val cardHeight = mutableIntStateOf(0)
    private val panelHeight = mutableIntStateOf(0)
    private val targets = mutableListOf<Destination>()
    private val clicked = mutableListOf<Any>()
    private lateinit var activity: SecondActivity

    private fun show() {
        activity = rule.launch()
        ComposeTree.settle()
        val mapViewModel = ViewModelProvider(activity)[MapViewModel::class.java]
        val homeViewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        activity.setContent {
            VehicleBottomPanel(
                Ref<SharingVehicle>(), rides.value, vehicle.value, emptyList<Any>(), Translations(activity), mapViewModel,
                reserved.value, group.value, rides.value.isNotEmpty(), "", { clicked += "payment" }, null, null, null,
                emptyList<Any>(), { targets += it }, null, homeViewModel, cardHeight, panelHeight, false, settings.value,
                { clicked += "scan" }, 2, listOfNotNull(vehicle.value), { clicked += "add" }, { clicked += it },
            )
        }
        ComposeTree.settle()
    }

    private fun texts() = ComposeTree.texts(activity.window.decorView)

    private fun click(text: String) = ComposeTree.clickText(activity.window.decorView, text)

    @Test
    fun theSelectedVehiclesCardStartsItsRideAndOpensItsActions() {
        vehicle.value = runBlocking { service.fetchVehicle(3, null, null) }
        show()
        assertTrue(texts().toString(), texts().containsAll(listOf("Bike 201", "Unlock 0.50 · 0.15 per minute", "Reserve",
            "More", "Choose a payment method")))
        assertTrue(cardHeight.intValue > 0 && panelHeight.intValue > 0)
        // The start opens once the vehicle's status is read (it asks for no reaction test).
        val step = activity.lifecycleScope.async { rule.navigator.commands.first() }
        click("Start the ride")
        ComposeTree.settle { step.isCompleted }
        val start = Uri.decode((runBlocking { step.await() } as NavigationCommand.Navigate).route)
        assertTrue(start, start.startsWith("startRideRoute/") && start.contains("\"vehicleId\":3"))
        click("Reserve")
        assertTrue(Uri.decode(targets.last().route).startsWith("reservationRoute/"))
        click("More")
        val more = runBlocking { withTimeout(5000) { rule.navigator.commands.first() } } as NavigationCommand.Navigate
        assertTrue(more.route.startsWith("moreVehicleActionsRoute/"))
        click("Choose a payment method")
        assertEquals(listOf<Any>("payment"), clicked)
    }

    @Test
    fun aHeldVehicleIsNotOfferedForReserveAndTheScanFlowStartsByScanning() {
        val bike = runBlocking { service.fetchVehicle(3, null, null) }
        vehicle.value = bike
        reserved.value = setOf(bike.id)
        show()
        val homeViewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        settings.value = runBlocking { homeViewModel.fleetRepository.api.riderSettings() }.copy(scanToRideFlow = true)
        ComposeTree.settle()
        assertTrue(texts().contains("Reserved by you"))
        assertFalse(texts().contains("Reserve"))
        click("Start the ride")
        assertEquals(listOf<Any>("scan"), clicked)
        assertTrue(targets.isEmpty())
        // A group ride without room takes no further start.
        group.value = listOf("7", "8")
        ComposeTree.settle()
        assertFalse(texts().contains("Start the ride"))
    }

    @Test
    fun anActiveRideWithoutAVehicleShowsTheRideOnlyAndItsVehicleEndsIt() {
        rule.backend.wallet["balance"] = 10.0
        val started = runBlocking { service.startRide(listOf("3")) }
        rides.value = listOfNotNull(started.ride)
        group.value = started.vehicles.map { it.id.toString() }
        show()
        assertTrue(texts().toString(), texts().containsAll(listOf("Rides in progress", "Bike 201 103", "Add a ride")))
        assertFalse(texts().contains("More"))
        assertEquals(0, cardHeight.intValue)
        click("Bike 201")
        click("Add a ride")
        assertEquals(listOf<Any>(3, "add"), clicked)
        // The ridden vehicle's card: the rider's own ride, ended there as in the list (no paid parking zone there).
        vehicle.value = started.ride!!.vehicle
        ComposeTree.settle()
        assertTrue(texts().toString(), texts().count { it == "End the ride" } == 2 && "In use by another rider" !in texts())
        click("End the ride")
        val end = runBlocking { withTimeout(5000) { rule.navigator.commands.first() } } as NavigationCommand.ToRoute
        assertTrue(Uri.decode(end.route), Uri.decode(end.route).startsWith("endRideRoute/") && "\"tripId\":${started.ride!!.id}" in Uri.decode(end.route))
    }
}
