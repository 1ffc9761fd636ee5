/*
 * Checks how the page callbacks of a WebView client and a chrome client drive one shared state. A
 * page start resets progress to zero, records the URL and clears the old title. Progress percent
 * is scaled to a fraction, so 45 becomes 0.45. After the finish, completion holds until the next
 * start.
 */
package rider.webview

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebPageLoadingStateTest {

    private val state = PhotoUiState()
    private val webView = WebView(RuntimeEnvironment.getApplication())
    private val client = object : BaseWebViewClient() {}.also { it.webState = state }
    private val chrome = WebChromeProgressClient().also { it.webState = state }

    @Test
    fun pageLoadMovesFromProgressToFinishedAndIgnoresLateProgress() {
        state.title.value = "old"
        client.onPageStarted(webView, "https://example.test/page", null)
        assertEquals(LoadingProgress(0f), state.loadState.value)
        assertEquals("https://example.test/page", state.url.value)
        assertNull(state.title.value)

        chrome.onProgressChanged(webView, 45)
        assertEquals(LoadingProgress(0.45f), state.loadState.value)

        client.onPageFinished(webView, "https://example.test/page")
        // Progress that arrives after the finish must not turn the state back into loading.
        chrome.onProgressChanged(webView, 80)
        assertSame(LoadingComplete.INSTANCE, state.loadState.value)

        // The next page starts loading again from zero.
        client.onPageStarted(webView, "https://example.test/next", null)
        assertEquals(LoadingProgress(0f), state.loadState.value)
    }
}
