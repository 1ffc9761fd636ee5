package app.sharing.map

import android.os.Looper
import app.di2.DependencyFactory
import app.rider.nav.FlowCollector
import backend.ContainerBackend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.AppNavigator
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import tormevan.app.features.RiderApplication
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.core.data.map.Coordinates
import vehicle.AddressService

@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val component = (RuntimeEnvironment.getApplication() as RiderApplication).component
    private val navigator = component.appNavigatorProvider.get() as AppNavigator

    /** Built with what SwitchingProvider's case 92 hands it, from the container's singletons. */
    private val viewModel by lazy { MapViewModel(
        navigator, FlowCollector(), component.locationObserver, DependencyFactory(component, 2, 0).get() as AddressService,
        component.preferenceStorageProvider.get() as prefs.PreferenceStorage, component.cacheStoreProvider.get() as cache.CacheStore,
        component.navigationController,
    ) }

    private fun cardEvent(vehicleId: Int): Any? {
        val scope = CoroutineScope(Dispatchers.Main)
        val event = scope.async { viewModel.vehicleFlow.first() }
        viewModel.fetchVehicles(scope, vehicleId, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (!event.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return runBlocking { event.await() }
    }

    @Test
    fun tappedVehicleOpensItsCard() {
        val opened = cardEvent(3) as VehicleCardEvent.Opened
        assertEquals("Bike 201", opened.vehicle.name)
        assertEquals(0.15, opened.vehicle.pricePerMinute, 0.0)
        assertFalse(viewModel.loadingState.value)
    }

    @Test
    fun anUnknownVehicleTellsTheCardWhy() {
        val failed = cardEvent(99) as VehicleCardEvent.Failed
        assertEquals(404, (failed.error as HttpException).code())
        assertFalse(viewModel.loadingState.value)
    }

    @Test
    fun moreVehicleActionsOpenWithTheVehicleInTheRoute() {
        val args = MoreVehicleActionsArgs(1, "101", null, false, Coordinates(52.52, 13.405), true, 1)
        viewModel.navigateToMoreVehicleActions(args)
        val command = runBlocking { navigator.commands.first() } as NavigationCommand.Navigate
        assertTrue(command.options!!.shouldLaunchSingleTop())
        assertTrue(command.route.startsWith("moreVehicleActionsRoute/"))
        val json = URLDecoder.decode(command.route.removePrefix("moreVehicleActionsRoute/"), "utf-8")
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        assertEquals(args, moshi.adapter(MoreVehicleActionsArgs::class.java).fromJson(json))
    }
}
