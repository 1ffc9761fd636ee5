// The "page finished" state beside the app's LoadingProgress (both extend WebLoadState, see there): the served
// accompanist-webview 0.36.0's LoadingState.Finished (tried) is not a WebLoadState.
package rider.webview;

public final class LoadingComplete extends WebLoadState {
    public static final LoadingComplete INSTANCE = new LoadingComplete();

    private LoadingComplete() {
    }

    @Override
    public String toString() {
        return "Finished";
    }
}
