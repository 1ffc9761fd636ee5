/*
 * Mirrors WebView page events into shared UI state. It writes load state, title, icon, URL and
 * errors into webState, and back/forward availability into navigationState. Both fields must be
 * set before the WebView fires any callback. onPageStarted resets per-page state and starts
 * progress at 0. onPageFinished marks the load complete. WebChromeProgressClient, which shares the
 * same load state, stops updating progress once it sees that completion.
 */
package rider.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.accompanist.web.WebViewError;

public abstract class BaseWebViewClient extends WebViewClient {
    public PhotoUiState webState;
    public SelectPhotoBlock navigationState;

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        // The history is read after super, so canGoBack and canGoForward reflect the updated
        // entry.
        super.doUpdateVisitedHistory(webView, str, z);
        SelectPhotoBlock selectPhotoBlock;
        selectPhotoBlock = this.navigationState;
        selectPhotoBlock.canGoBack.setValue(Boolean.valueOf(webView.canGoBack()));
        selectPhotoBlock = this.navigationState;
        selectPhotoBlock.canGoForward.setValue(Boolean.valueOf(webView.canGoForward()));
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // After this, WebChromeProgressClient ignores progress events until the next onPageStarted
        // replaces the state.
        this.webState.loadState.setValue(LoadingComplete.INSTANCE);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Per-page values are cleared here so a new page does not show the previous page's errors,
        // title or icon.
        this.webState.loadState.setValue(new LoadingProgress(0f));
        this.webState.errors.clear();
        this.webState.title.setValue(null);
        this.webState.icon.setValue(null);
        this.webState.url.setValue(str);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // An error with no WebResourceError is dropped, and the errors list only gets entries
        // built from both the request and the error.
        if (webResourceError != null) {
            WebViewError webResourceErrorEntry = new WebViewError(webResourceRequest, webResourceError);
            this.webState.errors.add(webResourceErrorEntry);
        }
    }
}
