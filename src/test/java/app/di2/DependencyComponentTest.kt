/*
 * Checks the application's dependency component under Robolectric against a local MockWebServer.
 * The rest clients must be single instances whose base URL comes from the backend system property.
 * Their HTTP client must add a bearer token once one is stored, and the shared decoder must read
 * dialog icons by their type field. The property is set in start before any test body asks for a
 * client and cleared in stop, so each test's clients point at the server that test started.
 */
package app.di2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import codec.ArgumentDecoder
import http.HttpSetup
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferenceStorage
import rest.RestClient
import rest.RestClientBuilder
import tormevan.app.features.RiderApplication
import tormevan.core.data.DialogIcon

@RunWith(RobolectricTestRunner::class)
class DependencyComponentTest {
    /**
     * A new server for each test instance; start must run before its url is read.
     */
    private val server = MockWebServer()
    /**
     * Read again on each use from the Robolectric application, so each test gets the component of
     * its own application.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as RiderApplication).component

    @Before
    fun start() {
        server.start()
        System.setProperty(RestClientBuilder.BACKEND_SETTING, server.url("/").toString())
    }

    @After
    fun stop() {
        // Cleared before shutdown so no later test builds a client for a server that has stopped.
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        server.shutdown()
    }

    @Test
    fun singletonsAreBuiltOnceAndRestClientsUseTheBackendSetting() {
        val c = component
        val rest = c.restClientProvider.get() as RestClient
        // A second get returning the very same object shows the provider keeps one client.
        assertSame(rest, c.restClientProvider.get())
        // The decoder handed out by its provider is the same instance HttpSetup holds.
        assertSame(c.decoderProvider.get(), (c.httpSetupProvider.get() as HttpSetup).decoder)
        assertEquals(server.url("/api/v1/"), rest.retrofit.baseUrl())
        // The payments client takes the same base URL from the same setting.
        assertEquals(server.url("/api/v1/"), (c.paymentsRestClientProvider.get() as RestClient).retrofit.baseUrl())
    }

    @Test
    fun requestsCarryTheStoredAccessTokenOnceSignedIn() {
        val retrofit = (component.restClientProvider.get() as RestClient).retrofit
        // Each call queues an empty reply and sends a request through the client's own call
        // factory, so that its interceptors run. It then closes the response and returns the
        // request as the server recorded it.
        val call = {
            server.enqueue(MockResponse())
            retrofit.callFactory().newCall(Request.Builder().url(retrofit.baseUrl().resolve("settings")!!).build()).execute().close()
            server.takeRequest()
        }
        val signedOut = call()
        // "settings" resolved against the base URL lands under /api/v1/.
        assertEquals("/api/v1/settings", signedOut.path)
        assertNull(signedOut.getHeader("Authorization"))

        // The provider's type does not say it is a DataStore of Preferences, so the cast is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        val store = component.preferenceStoreProvider.get() as DataStore<Preferences>
        // The token goes straight into the store with no new client; the next request carrying it
        // shows the token is read per request, not when the client was built.
        runBlocking { store.edit { it[PreferenceStorage.ACCESS_TOKEN] = "t-42" } }
        assertEquals("Bearer t-42", call().getHeader("Authorization"))
    }

    @Test
    fun decoderReadsDialogIconsByTypeAndUnknownTypesAsUnknownIcon() {
        val icons = (component.decoderProvider.get() as ArgumentDecoder).adapter(DialogIcon::class.java)
        assertEquals(DialogIcon.UrlDialogIcon(url = "https://x/i.png"), icons.fromJson("""{"type":"URL","url":"https://x/i.png"}"""))
        assertEquals(DialogIcon.EmojiDialogIcon(text = "ok"), icons.fromJson(icons.toJson(DialogIcon.EmojiDialogIcon(text = "ok"))))
        // An unknown type decodes to the UnknownDialogIcon object rather than failing; assertSame
        // holds because it is one shared object.
        assertSame(DialogIcon.UnknownDialogIcon, icons.fromJson("""{"type":"GIF","url":"x"}"""))
    }
}
