// Stand-in for the web-view library's "page finished" loading state (library not served here).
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
