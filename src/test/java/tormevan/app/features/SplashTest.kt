package tormevan.app.features

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.home.RouteBuilder
import backend.RiderBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceStorage
import rest.RestClientBuilder
import java.time.Duration

/**
 * The start screen in SecondActivity's navigation host: it leads to the registration graph without
 * a stored session and to the home graph with one, and leaves the back stack.
 */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val backend = RiderBackend()

    @Before
    fun start() {
        backend.start(0)
        System.setProperty(RestClientBuilder.BACKEND_SETTING, backend.url())
    }

    @After
    fun stop() {
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        backend.stop()
    }

    private fun firstRoute(storedToken: String?): List<String?> {
        val activity = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        val component = (activity.application as RiderApplication).component
        if (storedToken != null) {
            (component.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, storedToken)
        }
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        activity.setContent {
            RiderNavHost(component.navigationController, "splashRoute", nav) {
                RouteBuilder.composable(this, "splashRoute", null, null, null, null, null, app.splash.INSTANCE, 254)
                navigation(startDestination = "registrationRoute", route = "registrationGraph") {
                    composable("registrationRoute") { Text("registration") }
                }
                navigation(startDestination = "homeRoute", route = "homeGraph") {
                    composable("homeRoute") { Text("home") }
                }
            }
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (nav.currentDestination?.route.let { it == null || it == "splashRoute" } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return nav.currentBackStack.value.mapNotNull { it.destination.route }
    }

    @Test
    fun withoutASessionTheStartLeadsToRegistration() {
        assertEquals(listOf("registrationGraph", "registrationRoute"), firstRoute(null))
    }

    @Test
    fun withAStoredSessionTheStartLeadsHome() {
        assertEquals(listOf("homeGraph", "homeRoute"), firstRoute("token"))
    }
}
