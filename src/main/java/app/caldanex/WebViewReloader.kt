package app.caldanex

import androidx.compose.runtime.MutableLongState as d0_2
import androidx.compose.runtime.MutableState as e0_2
import androidx.compose.runtime.MutableLongState as l0_2
import android.webkit.WebView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the current interval; if the page has not started loading yet,
// reloads the WebView and lengthens the interval by one second.
class WebViewReloader(
    private val reloadInterval: d0_2,
    private val webViewState: ExternalSchemeWebViewClient,
    private val webViewHolder: e0_2<WebView?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // delay takes milliseconds, so adding 1000 lengthens each later wait by one second, e.g. 2000
    // becomes 3000.
    delay((reloadInterval as l0_2).longValue)
    if (!webViewState.pageStarted) {
        webViewHolder.value?.reload()
        reloadInterval.longValue = reloadInterval.longValue + 1000
    }
    }
}
