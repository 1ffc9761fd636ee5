/*
 * Checks the web view screen: the page it loads, the title it shows and how it reacts to a load
 * error. The ViewModel is built from a link and title route argument and hosted in a bare
 * ComponentActivity. Robolectric's WebView loads no real page, so the test calls the screen's
 * WebViewClient and WebChromeClient callbacks by hand. It then reads the shown texts.
 */
package support

import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.webview.WebViewScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rider.webview.BaseWebViewClient
import tormevan.app.ui.screens.webview.WebViewViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {
    private val app = AppContainer()

    @After
    fun stop() = app.close()

    /**
     * Runs the main looper five times, 20 ms of virtual time each, so composition and posted work
     * settle.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    @Test
    fun showsTheLinkedPageItsProgressAndItsErrors() {
        val faq = app.backend.url() + "api/v1/pages/faq"
        val vm = app.viewModel<WebViewViewModel>(routeArguments("""{"link":"$faq","title":"Questions"}"""))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WebViewScreen(vm) }
        idle()
        val decor = activity.window.decorView
        val webView = findView(decor, WebView::class.java)!!
        // The WebView was asked to load exactly the link from the arguments.
        assertEquals(faq, shadowOf(webView).lastLoadedUrl)
        // Before any page title arrives, the title from the route arguments is shown.
        assertTrue(shownTexts(decor).contains("Questions"))

        // The client the screen installed, taken from the shadow so its callbacks can be called
        // directly.
        val client = shadowOf(webView).webViewClient as BaseWebViewClient
        client.onPageStarted(webView, faq, null)
        // A page title from the chrome client is expected to replace the argument title.
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "FAQ")
        // A main-frame request, the kind of failure the screen is expected to show as a page
        // error.
        client.onReceivedError(webView, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(faq)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            // A host lookup failure, as when the device is offline.
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "host not found"
        })
        settle { "FAQ" in shownTexts(decor) }
        val texts = shownTexts(decor)
        // The shown texts are passed as the failure message so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains("FAQ"))
        assertTrue(texts.toString(), texts.contains("The page could not be loaded."))
    }
}
