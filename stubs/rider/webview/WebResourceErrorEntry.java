// Stand-in for the web-view library's error record (library not served here): one failed request and its error.
package rider.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

public final class WebResourceErrorEntry {
    public final WebResourceRequest request;
    public final WebResourceError error;

    public WebResourceErrorEntry(WebResourceRequest request, WebResourceError error) {
        this.request = request;
        this.error = error;
    }
}
