/*
 * Checks that the BACKEND_SETTING system property replaces a base URL's scheme, host and port
 * while its path stays. Without the property, the given URL is used as it is.
 */
package rest

import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class RestClientBuilderTest {
    @After
    fun clear() {
        // System properties last for the whole JVM, so the setting is cleared after each test.
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
    }

    private fun baseOf(url: String) =
        RestClientBuilder().baseUrl(url).also { it.client = OkHttpClient() }.build().retrofit.baseUrl().toString()

    @Test
    fun backendSettingMovesBothBaseUrlsKeepingTheirPaths() {
        System.setProperty(RestClientBuilder.BACKEND_SETTING, "http://127.0.0.1:8123/")
        assertEquals("http://127.0.0.1:8123/api/v1/", baseOf("https://app.service.example/api/v1/"))
        assertEquals("http://127.0.0.1:8123/api/v1/", baseOf("https://payments.service.example/api/v1/"))
    }

    @Test
    fun withoutTheSettingTheGivenUrlStays() {
        assertEquals("https://app.service.example/api/v1/", baseOf("https://app.service.example/api/v1/"))
    }
}
