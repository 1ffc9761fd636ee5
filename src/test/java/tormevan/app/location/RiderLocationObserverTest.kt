/*
 * Checks that a location handed to RiderLocationObserver is published on its own flow at once, and
 * is then sent through a LocationHandler to the backend replacement, which records it. The
 * RiderApi client is assembled by hand with RestClientBuilder and a plain OkHttpClient against the
 * app's base URL, so the report goes out as a real HTTP call. The test pumps the main looper until
 * the backend holds a location or 10 s pass. It then checks the stored latitude and the handler's
 * own last location.
 */
package tormevan.app.location

import android.location.Location
import android.os.Looper
import backend.ContainerBackend
import app.di2.DependencyComponent
import codec.ArgumentDecoder
import codec.DecoderConfig
import converters.JsonConverterFactory
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.LocationHandler
import repository.RiderApi
import rest.RestClientBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RiderLocationObserverTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val backend get() = rule.backend

    @Test
    fun publishesTheLocationAndReportsItToTheBackend() {
        val api = RestClientBuilder().addConverter(JsonConverterFactory(1, ArgumentDecoder(DecoderConfig(0))))
            .baseUrl(DependencyComponent.APP_BASE_URL).also { it.client = OkHttpClient() }.build()
            .create(RiderApi::class.java)
        val handler = LocationHandler(api)
        val observer = RiderLocationObserver(handler)
        observer.context = RuntimeEnvironment.getApplication()
        // The Main dispatcher puts the report on the looper that the loop below idles, so pumping
        // that looper is what lets it run.
        observer.coroutineScope = Dispatchers.Main
        val location = Location("gps").apply {
            latitude = 54.687
            longitude = 25.279
            accuracy = 5f
            time = 1_700_000_000_000
        }

        observer.publishLocation(location, false)

        // Checked right after the call, before any looper pumping, so the observer's flow is set
        // synchronously. The backend report comes later.
        assertEquals(location, observer.location.value)
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.locations.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(1, backend.locations.size)
        // The backend keeps each location as a map of fields, so the latitude is read back as a
        // Number and compared within 1e-9.
        assertEquals(54.687, (backend.locations[0]["latitude"] as Number).toDouble(), 1e-9)
        assertEquals(location, handler.lastLocation.value)
    }
}
