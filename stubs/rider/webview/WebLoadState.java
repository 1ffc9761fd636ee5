// Stand-in for the web-view library's loading state base (library not served here): LoadingProgress or LoadingComplete.
package rider.webview;

public abstract class WebLoadState {
}
