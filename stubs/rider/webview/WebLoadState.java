// Base of the loading states of the app's copy of the web-view library (LoadingProgress, LoadingComplete). The
// served accompanist-webview 0.36.0 (tried) holds LoadingState sealed to its own subclasses, which the app's
// LoadingProgress cannot extend: this stays for the app's copies.
package rider.webview;

public abstract class WebLoadState {
}
