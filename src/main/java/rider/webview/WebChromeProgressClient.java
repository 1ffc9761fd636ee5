/*
 * Forwards WebView progress, favicon and title into the shared PhotoUiState. It shares loadState
 * with BaseWebViewClient and only writes progress while the page has not finished loading.
 */
package rider.webview;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebChromeProgressClient extends WebChromeClient {
    public PhotoUiState webState;

    @Override
    public void onProgressChanged(WebView webview, int i) {
        super.onProgressChanged(webview, i);
        WebLoadState webLoadState = (WebLoadState) this.webState.loadState.getValue();
        WebLoadState loadingProgress;
        // Late progress events after onPageFinished must not replace LoadingComplete with a
        // progress state.
        if (webLoadState instanceof LoadingComplete) {
            return;
        }
        PhotoUiState webState = this.webState;
        // The 0 to 100 progress becomes a fraction: 45 gives 0.45.
        loadingProgress = new LoadingProgress((i / 100f));
        webState.loadState.setValue(loadingProgress);
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
        // Each new icon or title replaces the one BaseWebViewClient cleared at page start.
        this.webState.icon.setValue(bitmap);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        this.webState.title.setValue(str);
    }
}
