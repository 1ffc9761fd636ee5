/*
 * Tests that OpenAppObserver, attached to a live activity's lifecycle, turns a token update into
 * navigation commands. It decides from the update config that each test puts on the rule's backend
 * before signing in. commandsAfterSignIn builds the RiderApi, the CameraRepository and the
 * NavigationController, and starts collecting the controller's commands. It then sets the token
 * and pumps the main looper until a command arrives or three seconds pass. A required update must
 * give exactly one route, and the default config must give none.
 */
package tormevan.core

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.di2.DependencyComponent
import backend.ContainerBackend
import codec.ArgumentDecoder
import codec.DecoderConfig
import converters.JsonConverterFactory
import domain.ConfigFetcher
import kotlinx.coroutines.launch
import navigation.NavigationCommand
import navigation.NavigationController
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.CameraRepository
import repository.RiderApi
import rest.RestClientBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OpenAppObserverTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val backend get() = rule.backend

    private fun commandsAfterSignIn(): List<NavigationCommand> {
        val api = RestClientBuilder().addConverter(JsonConverterFactory(1, ArgumentDecoder(DecoderConfig(0))))
            .baseUrl(DependencyComponent.APP_BASE_URL).also { it.client = OkHttpClient() }.build()
            .create(RiderApi::class.java)
        val status = CameraRepository()
        val navigator = NavigationController()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.lifecycle.addObserver(OpenAppObserver(status, ConfigFetcher(api), navigator))
        val received = mutableListOf<NavigationCommand>()
        // The collector starts before updateToken, so it is already running when the observer
        // reacts to the token.
        activity.lifecycleScope.launch { navigator.commands.collect { received += it } }
        status.updateToken("token")
        // The deadline is wall-clock time. When no command comes, the loop runs the full three
        // seconds and returns an empty list, which is what currentVersionStaysWhereItIs relies on.
        val deadline = System.currentTimeMillis() + 3_000
        while (received.isEmpty() && System.currentTimeMillis() < deadline) {
            // Each pass advances the main looper by 50 ms of virtual time. The real 20 ms sleep
            // gives work on other threads, such as the HTTP call, time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return received
    }

    @Test
    fun requiredUpdateOpensTheMandatoryUpdateRoute() {
        backend.updateConfig["minVersionCode"] = 99
        backend.updateConfig["updateUrl"] = "https://store.example/rider"
        // single() fails when there are zero commands or more than one, so this also checks that
        // the update opens only one route.
        val route = (commandsAfterSignIn().single() as NavigationCommand.ToRoute).route
        assertTrue(route, route.startsWith("mandatoryUpdateRoute/"))
        // The update URL is URI-encoded after the route prefix, so the remainder must be decoded
        // before it is compared.
        assertTrue(route, Uri.decode(route.removePrefix("mandatoryUpdateRoute/")).contains("https://store.example/rider"))
    }

    @Test
    fun currentVersionStaysWhereItIs() {
        assertEquals(emptyList<NavigationCommand>(), commandsAfterSignIn())
    }
}
