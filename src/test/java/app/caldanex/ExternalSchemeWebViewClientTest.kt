/*
 * Runs the web view client under Robolectric on the main dispatcher with a real WebView. The
 * reload interval is held in Compose state that the test reads back. One test checks which links
 * leave the web view for the system. The other advances the main looper's clock to observe reload
 * timing.
 */
package app.caldanex

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rider.webview.PhotoUiState
import rider.webview.SelectPhotoBlock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExternalSchemeWebViewClientTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Main)
    private val interval = mutableLongStateOf(2000L)
    private val webView = WebView(app)
    private val client = ExternalSchemeWebViewClient(mutableStateOf(null), scope, interval, mutableStateOf(webView), null, app)
        .also {
            it.webState = PhotoUiState()
            it.navigationState = SelectPhotoBlock()
        }

    @After
    fun stop() = scope.cancel()

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun messengerLinksGoToTheSystemAndWebLinksStay() {
        // A non-web scheme returns true, meaning the client handles it, and starts a VIEW intent
        // with the same URL. Robolectric records that intent instead of opening it.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tg://resolve?domain=support")))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("tg://resolve?domain=support", opened.dataString)

        // An https link returns false, so the WebView loads it itself, and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://example.org/faq")))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPageThatFinishesBeforeItStartedIsReloadedWithALongerWait() {
        // The page finishes with no start. After 2100 ms, just past the 2000 ms interval, the
        // interval has grown to 3000, a rise of 1000.
        client.onPageFinished(webView, "about:blank")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(3000L, interval.longValue)

        // once a page has started, a finish starts no more reloads
        client.onPageStarted(webView, "https://example.org/faq", null)
        client.onPageFinished(webView, "https://example.org/faq")
        // Waiting 3100 ms, past the new 3000 ms interval, leaves the interval at 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(3000L, interval.longValue)
    }
}
