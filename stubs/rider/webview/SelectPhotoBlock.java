// Navigator state of the app's copy of the web-view library's client (BaseWebViewClient), which writes its fields
// directly: whether the page can go back or forward. The served accompanist-webview 0.36.0 (tried) keeps
// WebViewNavigator's state private: this stays for that copy.
package rider.webview;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SelectPhotoBlock {
    public final MutableState canGoBack = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState canGoForward = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
