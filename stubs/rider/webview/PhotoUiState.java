// Page state of the app's copies of the web-view library's clients (BaseWebViewClient, WebChromeProgressClient),
// which write its fields directly. The served accompanist-webview 0.36.0 (tried; compose-webview 0.33.6 can't be
// resolved) keeps WebViewState's state private behind internal setters: this stays for those copies.
package rider.webview;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class PhotoUiState {
    public final MutableState loadState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState url = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState title = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState icon = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final SnapshotStateList errors = new SnapshotStateList();
}
